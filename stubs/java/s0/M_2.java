// Stands in for the media player's default media source factory: d(item) makes the source of a media item.
package s0;

import com.google.android.gms.internal.ads.Zo;

import e0.A_2;
import y0.l_2;

public final class M_2 {
    public M_2(Zo dataSourceFactory, l_2 extractorsFactory) {
    }

    public a_2 d(A_2 mediaItem) {
        return new a_2(mediaItem);
    }
}
