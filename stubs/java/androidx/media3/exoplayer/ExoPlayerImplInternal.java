// Stands in for Media3's ExoPlayerImplInternal: h is the handler its messages go to. It decodes
// nothing, so the messages are not acted on.
package androidx.media3.exoplayer;

import android.os.Handler;
import android.os.Looper;

import h0.q_2;

public final class ExoPlayerImplInternal {
    public final q_2 h = new q_2(new Handler(Looper.getMainLooper()));
}
