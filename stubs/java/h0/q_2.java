// Stands in for the media player's handler wrapper: a is the handler, messages are obtained and sent through it.
package h0;

import android.os.Handler;

public final class q_2 {
    public final Handler a;

    public q_2(Handler handler) {
        a = handler;
    }

    public static p_2 b() {
        return new p_2();
    }

    public p_2 a(int what, Object payload) {
        p_2 message = b();
        message.a = a.obtainMessage(what, payload);
        return message;
    }
}
