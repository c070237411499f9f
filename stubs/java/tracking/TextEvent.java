// Stands in for the media player's analytics event carrying a text.
package tracking;

import analytics.EventTime;

public class TextEvent {
    public final EventTime eventTime;
    public final String text;
    public final int kind;

    public TextEvent(EventTime eventTime, String text, int kind) {
        this.eventTime = eventTime;
        this.text = text;
        this.kind = kind;
    }
}
