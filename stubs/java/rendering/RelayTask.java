// Stands in for the media player's posted renderer event: run on the relay's handler, it hands the event to
// the player's analytics under its kind.
package rendering;

import analytics.AnalyticsCollector;

public class RelayTask implements Runnable {
    public final EventRelay relay;
    public final RendererEvent event;
    public final int kind;

    public RelayTask(EventRelay relay, RendererEvent event, int kind) {
        this.relay = relay;
        this.event = event;
        this.kind = kind;
    }

    @Override
    public void run() {
        AnalyticsCollector analytics = relay.listener.player.analytics;
        analytics.sendEvent(analytics.createEventTime(), kind, event);
    }
}
