// Stands in for the media player's assertions.
package h0;

public final class a_2 {
    public static void h(boolean state) {
        if (!state) {
            throw new IllegalStateException();
        }
    }

    public static void c(boolean argument) {
        if (!argument) {
            throw new IllegalArgumentException();
        }
    }
}
