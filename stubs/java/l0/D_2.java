// Stands in for the media player's set-media-sources message to its internal player.
package l0;

import java.util.List;

import androidx.media3.exoplayer.source.ShuffleOrder;

public final class D_2 {
    /**
     * Keeps none of its arguments, whereas media3's message stores them for the playback thread.
     */
    public D_2(List<l0.U_2> holders, ShuffleOrder shuffleOrder, int startWindowIndex, long startPositionUs) {
    }
}
