// Stands in for Media3's MediaItem.LiveConfiguration.
package androidx.media3.common;

import e0.v_2;

public final class LiveConfiguration {
    public LiveConfiguration(v_2 builder) {
    }
}
