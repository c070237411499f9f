// Stands in for the media player's media period id: a the period uid, b and c the ad group and ad index
// (-1: not an ad).
package s0;

public final class x_2 {
    public final Object a;
    /**
     * Always -1 here, so this stub cannot build an ad period id.
     */
    public final int b = -1;
    public final int c = -1;

    public x_2(Object periodUid) {
        a = periodUid;
    }

    public boolean b() {
        return b != -1;
    }
}
