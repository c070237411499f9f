// Stands in for the immutable list the media player uses; e is the empty one.
package o3;

public final class V_2 extends E_2<Object> {
    public static final V_2 e = new V_2();

    private V_2() {
        super(new Object[0]);
    }
}
