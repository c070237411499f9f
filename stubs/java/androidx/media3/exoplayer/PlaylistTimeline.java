// Stands in for Media3's PlaylistTimeline: one window of one period per playlist entry, the period
// uid being the entry's uid. d is the window count.
package androidx.media3.exoplayer;

import android.util.Pair;

import java.util.List;

import androidx.media3.common.TimelinePeriod;
import e0.Q_2;
import androidx.media3.exoplayer.source.ShuffleOrder;
import l0.A_2;

public final class PlaylistTimeline {
    private final Object[] uids;
    public final int d;

    public PlaylistTimeline(List<A_2> playlist, ShuffleOrder shuffleOrder) {
        d = playlist.size();
        uids = new Object[d];
        for (int i = 0; i < d; i++) {
            uids[i] = playlist.get(i).a;
        }
    }

    public boolean q() {
        return d == 0;
    }

    /**
     * Ignores shuffleModeEnabled, unlike Media3, whose playlist timeline then starts at the
     * shuffle order's first entry.
     */
    public int a(boolean shuffleModeEnabled) {
        return d == 0 ? -1 : 0;
    }

    /**
     * Sets only a zero default position; Media3 copies the entry's own window.
     */
    public Q_2 n(int windowIndex, Q_2 window, long defaultPositionProjectionUs) {
        window.l = 0L;
        return window;
    }

    public Pair<Object, Long> j(Q_2 window, TimelinePeriod period, int windowIndex, long windowPositionUs) {
        n(windowIndex, window, 0L);
        g(windowIndex, period, true);
        return Pair.create(uids[windowIndex], windowPositionUs == -9223372036854775807L ? window.l : windowPositionUs);
    }

    public int b(Object uid) {
        for (int i = 0; i < d; i++) {
            if (uids[i].equals(uid)) {
                return i;
            }
        }
        return -1;
    }

    public TimelinePeriod g(int periodIndex, TimelinePeriod period, boolean setIds) {
        period.c = periodIndex;
        period.d = -9223372036854775807L;
        period.e = 0L;
        return period;
    }

    public TimelinePeriod h(Object uid, TimelinePeriod period) {
        return g(b(uid), period, true);
    }
}
