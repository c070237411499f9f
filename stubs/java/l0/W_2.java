// Stands in for the media player's playback info: a timeline, b playing period, k loading period, e state
// (1 idle, 2 buffering, 3 ready, 4 ended), f error, l play-when-ready, n suppression reason, positions in
// microseconds (s position, d discontinuity start, q buffered, r buffered duration), h, i, j the tracks,
// selection and metadata. The copies change one part each.
package l0;

import java.util.List;

import o3.V_2;
import s0.c0_2;
import s0.x_2;

public final class W_2 implements Cloneable {
    public static final x_2 u = new x_2(new Object());

    public b0_2 a;
    public x_2 b = u;
    public x_2 k = u;
    public int e = 1;
    public int n;
    public Object f;
    public boolean l;
    public long d;
    public long q;
    public long r;
    public long s;
    public c0_2 h = c0_2.d;
    public Object i;
    public List<?> j = V_2.e;

    public W_2(b0_2 timeline, Object trackSelectorResult) {
        a = timeline;
        i = trackSelectorResult;
    }

    W_2 copy() {
        try {
            return (W_2) clone();
        } catch (CloneNotSupportedException exception) {
            throw new AssertionError(exception);
        }
    }

    public W_2 g(b0_2 timeline) {
        W_2 info = copy();
        info.a = timeline;
        return info;
    }

    public W_2 c(x_2 periodId, long positionUs, long requestedContentPositionUs, long discontinuityStartPositionUs, long totalBufferedDurationUs, c0_2 trackGroups, Object trackSelectorResult, List<?> staticMetadata) {
        W_2 info = copy();
        info.b = periodId;
        info.s = positionUs;
        info.d = discontinuityStartPositionUs;
        info.r = totalBufferedDurationUs;
        info.h = trackGroups;
        info.i = trackSelectorResult;
        info.j = staticMetadata;
        return info;
    }

    public W_2 b(x_2 loadingPeriodId) {
        W_2 info = copy();
        info.k = loadingPeriodId;
        return info;
    }

    public W_2 f(int playbackState) {
        W_2 info = copy();
        info.e = playbackState;
        return info;
    }

    public W_2 e(Object playbackError) {
        W_2 info = copy();
        info.f = playbackError;
        return info;
    }
}
