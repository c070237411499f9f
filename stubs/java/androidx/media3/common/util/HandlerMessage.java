// Stands in for Media3's SystemHandlerWrapper message: b() sends a.
package androidx.media3.common.util;

import android.os.Message;

public final class HandlerMessage {
    public Message a;

    public void b() {
        a.sendToTarget();
    }
}
