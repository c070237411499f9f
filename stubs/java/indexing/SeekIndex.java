// Stands in for the media player's seek map: the stream's duration and whether it can seek.
package indexing;

public class SeekIndex {
    public final long durationUs;
    public final boolean isSeekable;

    public SeekIndex(long durationUs, boolean isSeekable) {
        this.durationUs = durationUs;
        this.isSeekable = isSeekable;
    }
}
