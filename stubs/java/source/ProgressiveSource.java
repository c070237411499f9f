// Stands in for the media player's progressive media period: its seek map, duration and preparation.
package source;

import indexing.SeekIndex;

public class ProgressiveSource {
    public final SourceCallback callback;
    public Object streamHeaders;
    public SeekIndex seekIndex;
    public long durationUs = -9223372036854775807L;
    public boolean lengthKnown;
    public boolean isLive;
    public int dataType = 1;
    public boolean prepared;

    public ProgressiveSource(SourceCallback callback) {
        this.callback = callback;
    }

    public void maybeFinishPrepare() {
        // Waits only for the seek map here, whereas media3 also waits until every track's format
        // is known.
        if (prepared || seekIndex == null) return;
        prepared = true;
        callback.onPrepared(this);
    }
}
