// Stands in for the media player's DRM configuration.
package e0;

public final class u_2 {
    public u_2(t_2 builder) {
    }
}
