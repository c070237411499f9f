// Stands in for the media player's holder of a playlist source: a the source, b its fresh uid.
package l0;

import s0.a_2;

public final class U_2 {
    public final a_2 a;
    public final Object b = new Object();

    public U_2(a_2 mediaSource, boolean useLazyPreparation) {
        // Stores the source as given and drops useLazyPreparation; media3 wraps it in a masking
        // source that uses the flag.
        a = mediaSource;
    }
}
