// Stands in for the media player's media source; a is the media item it plays. It loads nothing.
package s0;

import e0.A_2;

public final class a_2 {
    public final A_2 a;

    public a_2(A_2 mediaItem) {
        a = mediaItem;
    }
}
