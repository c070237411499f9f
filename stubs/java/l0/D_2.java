// Stands in for the media player's set-media-sources message to its internal player.
package l0;

import java.util.List;

import s0.U_2;

public final class D_2 {
    public D_2(List<l0.U_2> holders, U_2 shuffleOrder, int startWindowIndex, long startPositionUs) {
    }
}
