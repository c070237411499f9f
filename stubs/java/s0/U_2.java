// Stands in for the media player's shuffle order: b the shuffled indices, a the Random that shuffles them.
package s0;

import java.util.ArrayList;
import java.util.Random;

public final class U_2 {
    public final int[] b;
    public final Random a;

    public U_2(int[] shuffled, Random random) {
        b = shuffled;
        a = random;
    }

    /** Inserts the indices 0 until count at random places; the indices already there move up by count. */
    public U_2 a(int count) {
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
        return new U_2(shuffled, new Random(a.nextLong()));
    }
}
