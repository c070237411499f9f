// Stands in for the media player's handler wrapper: a is the handler, messages are obtained and sent through it.
package h0;

import android.os.Handler;
import androidx.media3.common.util.HandlerMessage;

public final class q_2 {
    public final Handler a;

    public q_2(Handler handler) {
        a = handler;
    }

    public static HandlerMessage b() {
        return new HandlerMessage();
    }

    public HandlerMessage a(int what, Object payload) {
        HandlerMessage message = b();
        message.a = a.obtainMessage(what, payload);
        return message;
    }
}
