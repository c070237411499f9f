// Stands in for the media player's playlist entry: a the uid, b the media source.
package l0;

import s0.a_2;

public final class A_2 {
    public final Object a;
    public final a_2 b;

    public A_2(Object uid, a_2 mediaSource) {
        a = uid;
        b = mediaSource;
    }
}
