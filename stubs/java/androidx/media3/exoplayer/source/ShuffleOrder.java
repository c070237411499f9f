// Stands in for Media3's ShuffleOrder (its DefaultShuffleOrder): b the shuffled indices, a the Random that shuffles them.
package androidx.media3.exoplayer.source;

import java.util.ArrayList;
import java.util.Random;

public final class ShuffleOrder {
    public final int[] b;
    public final Random a;

    public ShuffleOrder(int[] shuffled, Random random) {
        b = shuffled;
        a = random;
    }

    /** Inserts the indices 0 until count at random places; the indices already there move up by count. */
    public ShuffleOrder a(int count) {
        ArrayList<Integer> order = new ArrayList<>();
        for (int index : b) {
            order.add(index + count);
        }
        for (int index = 0; index < count; index++) {
            order.add(a.nextInt(order.size() + 1), index);
        }
        int[] shuffled = new int[order.size()];
        for (int i = 0; i < shuffled.length; i++) {
            shuffled[i] = order.get(i);
        }
        return new ShuffleOrder(shuffled, new Random(a.nextLong()));
    }
}
