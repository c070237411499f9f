// Stands in for the media player's clipping-configuration builder.
package e0;

public final class q_2 {
}
