// Stands in for the media player's analytics collector: stamps event times and sends events to its listeners.
package analytics;

import android.os.SystemClock;
import player.ListenerSet;

public class AnalyticsCollector {
    public final ListenerSet listeners = new ListenerSet();

    public EventTime createEventTime() {
        return new EventTime(SystemClock.elapsedRealtime());
    }

    public void sendEvent(EventTime eventTime, int eventType, Object event) {
        // The event time is ignored here; media3's collector also records it for each event type.
        listeners.send(eventType, event);
    }
}
