// Stands in for the media player's playlist timeline: the child timelines of its sources, one after another.
package player;

public class CombinedTimeline extends Timeline {
    public final Timeline[] timelines;

    public CombinedTimeline(Timeline[] timelines) {
        super(new Object[0], new long[0]);
        this.timelines = timelines;
    }

    @Override
    public boolean isEmpty() {
        for (Timeline timeline : timelines) {
            if (!timeline.isEmpty()) return false;
        }
        return true;
    }

    @Override
    public Period getPeriodByUid(Object uid, Period period) {
        for (Timeline timeline : timelines) {
            if (timeline.getPeriodByUid(uid, period) != null) return period;
        }
        return null;
    }
}
