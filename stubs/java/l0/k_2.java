// Stands in for the media player builder's supplier of the media source factory a.
package l0;

import s0.M_2;

public final class k_2 {
    public final M_2 a;

    public k_2(M_2 mediaSourceFactory, int kind) {
        a = mediaSourceFactory;
    }
}
