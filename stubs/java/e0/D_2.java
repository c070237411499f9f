// Stands in for the media player's media metadata; H is the empty one.
package e0;

public final class D_2 {
    public static final D_2 H = new D_2();
}
