// Stands in for the media player's video renderer, holding its event dispatcher.
package rendering;

public class MediaRenderer {
    public final EventRelay eventRelay;

    public MediaRenderer(EventRelay eventRelay) {
        this.eventRelay = eventRelay;
    }
}
