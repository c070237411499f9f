// Stands in for the media player's wrapped handler message: b() sends a.
package h0;

import android.os.Message;

public final class p_2 {
    public Message a;

    public void b() {
        a.sendToTarget();
    }
}
