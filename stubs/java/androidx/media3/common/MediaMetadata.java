// Stands in for Media3's MediaMetadata; H is the empty one.
package androidx.media3.common;

public final class MediaMetadata {
    public static final MediaMetadata H = new MediaMetadata();
}
