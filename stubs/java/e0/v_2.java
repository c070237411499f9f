// Stands in for the media player's live-configuration builder.
package e0;

public final class v_2 {
}
