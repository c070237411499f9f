// Stands in for the media player's volume-changed event; the GL view, its only listener here, ignores it.
package l0;

import androidx.media3.common.util.ListenerEvent;

public final class q_2 implements ListenerEvent {
    public q_2(float volume) {
    }

    @Override
    public void a(Object listener) {
    }
}
