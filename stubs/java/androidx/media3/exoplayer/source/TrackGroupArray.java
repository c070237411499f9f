// Stands in for Media3's TrackGroupArray; d is the empty one.
package androidx.media3.exoplayer.source;

public final class TrackGroupArray {
    public static final TrackGroupArray d = new TrackGroupArray();
}
