// Stands in for the media player's repeat-mode-changed event (kind 20); the GL view, its only listener
// here, ignores it.
package D0;

import androidx.media3.common.util.ListenerEvent;

public final class c_2 implements ListenerEvent {
    public c_2(int kind) {
    }

    @Override
    public void a(Object listener) {
    }
}
