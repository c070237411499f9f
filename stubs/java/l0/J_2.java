// Stands in for the media player's internal player: h is the handler its messages go to. It decodes
// nothing, so the messages are not acted on.
package l0;

import android.os.Handler;
import android.os.Looper;

import h0.q_2;

public final class J_2 {
    public final q_2 h = new q_2(new Handler(Looper.getMainLooper()));
}
