// Stands in for the media player's analytics event carrying a label.
package tracking;

import analytics.EventTime;

public class LabelEvent {
    public final EventTime eventTime;
    public final String label;
    public final int kind;

    public LabelEvent(EventTime eventTime, String label, int kind) {
        this.eventTime = eventTime;
        this.label = label;
        this.kind = kind;
    }
}
