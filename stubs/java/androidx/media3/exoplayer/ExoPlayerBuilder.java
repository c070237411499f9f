// Stands in for Media3's ExoPlayer.Builder: the media source factory supplier m, and i, set once built.
package androidx.media3.exoplayer;

import android.content.Context;

import androidx.media3.exoplayer.MediaSourceFactorySupplier;

public final class ExoPlayerBuilder {
    public boolean i;
    public MediaSourceFactorySupplier m;

    public ExoPlayerBuilder(Context context) {
    }
}
