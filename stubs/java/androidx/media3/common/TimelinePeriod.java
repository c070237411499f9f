// Stands in for Media3's Timeline.Period: c its window index, d its duration, e its position in
// the window (microseconds).
package androidx.media3.common;

public final class TimelinePeriod {
    public int c;
    public long d;
    public long e;

    /** The duration of an ad; there are no ads, so it is unset. */
    public long a(int adGroupIndex, int adIndexInGroup) {
        return -9223372036854775807L;
    }
}
