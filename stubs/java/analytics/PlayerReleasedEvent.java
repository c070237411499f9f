// Stands in for the media player's analytics player-released event.
package analytics;

public class PlayerReleasedEvent {
    public final EventTime eventTime;

    public PlayerReleasedEvent(EventTime eventTime) {
        this.eventTime = eventTime;
    }
}
