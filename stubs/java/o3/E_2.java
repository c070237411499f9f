// Stands in for the immutable list the media player uses; d is its size.
package o3;

import java.util.AbstractList;

public class E_2<E> extends AbstractList<E> {
    private final Object[] items;
    public final int d;

    E_2(Object[] items) {
        this.items = items;
        d = items.length;
    }

    public static <E> E_2<E> s(E item) {
        return new E_2<>(new Object[]{item});
    }

    @SuppressWarnings("unchecked")
    @Override
    public E get(int index) {
        return (E) items[index];
    }

    @Override
    public int size() {
        return d;
    }
}
