// Stands in for the media player's clipping configuration.
package e0;

public final class s_2 {
    public s_2(q_2 builder) {
    }
}
