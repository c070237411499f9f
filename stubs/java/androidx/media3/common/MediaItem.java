// Stands in for Media3's MediaItem; b is its local configuration (null when it has none).
package androidx.media3.common;

import e0.x_2;

public final class MediaItem {
    public final x_2 b;

    public MediaItem(String mediaId, ClippingConfiguration clipping, x_2 localConfiguration, LiveConfiguration liveConfiguration, MediaMetadata metadata, RequestMetadata requestMetadata) {
        b = localConfiguration;
    }
}
