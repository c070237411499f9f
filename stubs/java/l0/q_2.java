// Stands in for the media player's volume-changed event; the GL view, its only listener here, ignores it.
package l0;

import h0.n_2;

public final class q_2 implements n_2 {
    public q_2(float volume) {
    }

    @Override
    public void a(Object listener) {
    }
}
