// Stands in for the media player's track group array; d is the empty one.
package s0;

public final class c0_2 {
    public static final c0_2 d = new c0_2();
}
