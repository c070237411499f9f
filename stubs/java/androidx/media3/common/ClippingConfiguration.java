// Stands in for Media3's MediaItem.ClippingConfiguration.
package androidx.media3.common;

import e0.q_2;

public final class ClippingConfiguration {
    public ClippingConfiguration(q_2 builder) {
    }
}
