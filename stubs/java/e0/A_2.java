// Stands in for the media player's media item; b is its local configuration (null when it has none).
package e0;

public final class A_2 {
    public final x_2 b;

    public A_2(String mediaId, s_2 clipping, x_2 localConfiguration, w_2 liveConfiguration, D_2 metadata, y_2 requestMetadata) {
        b = localConfiguration;
    }
}
