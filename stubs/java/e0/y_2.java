// Stands in for the media player's request metadata; a is the empty one.
package e0;

public final class y_2 {
    public static final y_2 a = new y_2();
}
