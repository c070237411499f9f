// Stands in for the media player's timeline: its periods, each with a uid and its position in its window.
package player;

public class Timeline {
    public final Object[] periodUids;
    public final long[] positionsInWindowUs;

    public Timeline(Object[] periodUids, long[] positionsInWindowUs) {
        this.periodUids = periodUids;
        this.positionsInWindowUs = positionsInWindowUs;
    }

    public boolean isEmpty() {
        return periodUids.length == 0;
    }

    // Fills the period with the uid's one; null when this timeline has no such period.
    public Period getPeriodByUid(Object uid, Period period) {
        for (int i = 0; i < periodUids.length; i++) {
            if (periodUids[i].equals(uid)) {
                period.positionInWindowUs = positionsInWindowUs[i];
                return period;
            }
        }
        return null;
    }
}
