// Stands in for Media3's PlaybackInfo: a timeline, b playing period, k loading period, e state
// (1 idle, 2 buffering, 3 ready, 4 ended), f error, l play-when-ready, n suppression reason, positions in
// microseconds (s position, d discontinuity start, q buffered, r buffered duration), h, i, j the tracks,
// selection and metadata. The copies change one part each.
package androidx.media3.exoplayer;

import java.util.List;

import com.google.common.collect.ImmutableList;
import androidx.media3.exoplayer.source.TrackGroupArray;
import s0.x_2;

public final class PlaybackInfo implements Cloneable {
    public static final x_2 u = new x_2(new Object());

    public PlaylistTimeline a;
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
    public TrackGroupArray h = TrackGroupArray.d;
    public Object i;
    public List<?> j = ImmutableList.of();

    public PlaybackInfo(PlaylistTimeline timeline, Object trackSelectorResult) {
        a = timeline;
        i = trackSelectorResult;
    }

    PlaybackInfo copy() {
        try {
            return (PlaybackInfo) clone();
        } catch (CloneNotSupportedException exception) {
            throw new AssertionError(exception);
        }
    }

    public PlaybackInfo g(PlaylistTimeline timeline) {
        PlaybackInfo info = copy();
        info.a = timeline;
        return info;
    }

    public PlaybackInfo c(x_2 periodId, long positionUs, long requestedContentPositionUs, long discontinuityStartPositionUs, long totalBufferedDurationUs, TrackGroupArray trackGroups, Object trackSelectorResult, List<?> staticMetadata) {
        PlaybackInfo info = copy();
        info.b = periodId;
        info.s = positionUs;
        info.d = discontinuityStartPositionUs;
        info.r = totalBufferedDurationUs;
        info.h = trackGroups;
        info.i = trackSelectorResult;
        info.j = staticMetadata;
        return info;
    }

    public PlaybackInfo b(x_2 loadingPeriodId) {
        PlaybackInfo info = copy();
        info.k = loadingPeriodId;
        return info;
    }

    public PlaybackInfo f(int playbackState) {
        PlaybackInfo info = copy();
        info.e = playbackState;
        return info;
    }

    public PlaybackInfo e(Object playbackError) {
        PlaybackInfo info = copy();
        info.f = playbackError;
        return info;
    }
}
