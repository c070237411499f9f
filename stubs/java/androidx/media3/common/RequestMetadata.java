// Stands in for Media3's MediaItem.RequestMetadata; a is the empty one.
package androidx.media3.common;

public final class RequestMetadata {
    public static final RequestMetadata a = new RequestMetadata();
}
