// Stands in for the media player's playback info.
package player;

public class PlaybackState {
    public final Timeline timeline;
    public final PeriodId periodId;
    public final long requestedPositionUs;
    public long discontinuityStartUs = -9223372036854775807L;

    public PlaybackState(Timeline timeline, PeriodId periodId, long requestedPositionUs) {
        this.timeline = timeline;
        this.periodId = periodId;
        this.requestedPositionUs = requestedPositionUs;
    }
}
