// Stands in for the media player's repeat-mode-changed event (kind 20); the GL view, its only listener
// here, ignores it.
package D0;

import h0.n_2;

public final class c_2 implements n_2 {
    public c_2(int kind) {
    }

    @Override
    public void a(Object listener) {
    }
}
