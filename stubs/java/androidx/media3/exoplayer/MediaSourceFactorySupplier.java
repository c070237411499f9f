// Stands in for the ExoPlayer builder's supplier of the media source factory a.
package androidx.media3.exoplayer;

import androidx.media3.exoplayer.source.DefaultMediaSourceFactory;

public final class MediaSourceFactorySupplier {
    public final DefaultMediaSourceFactory a;

    public MediaSourceFactorySupplier(DefaultMediaSourceFactory mediaSourceFactory, int kind) {
        a = mediaSourceFactory;
    }
}
