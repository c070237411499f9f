// Stands in for the media player's playback info update from its internal thread.
package player;

public class PlaybackStateUpdate {
    public final Object state;
    public final int acks;
    public final boolean positionDiscontinuity;
    public final int discontinuityReason;

    public PlaybackStateUpdate(Object state, int acks, boolean positionDiscontinuity, int discontinuityReason) {
        this.state = state;
        this.acks = acks;
        this.positionDiscontinuity = positionDiscontinuity;
        this.discontinuityReason = discontinuityReason;
    }
}
