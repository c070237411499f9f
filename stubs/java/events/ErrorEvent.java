// Stands in for the media player's analytics event carrying an error.
package events;

import analytics.EventTime;

public class ErrorEvent {
    public final EventTime eventTime;
    public final Exception error;

    public ErrorEvent(EventTime eventTime, Exception error) {
        this.eventTime = eventTime;
        this.error = error;
    }
}
