// Stands in for the media player's listener set: each event sent reaches every added listener until release.
package player;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BiConsumer;

public class ListenerSet {
    public final List<BiConsumer<Integer, Object>> listeners = new ArrayList<>();

    public void add(BiConsumer<Integer, Object> listener) {
        listeners.add(listener);
    }

    public void send(int eventType, Object event) {
        for (BiConsumer<Integer, Object> listener : new ArrayList<>(listeners)) {
            listener.accept(eventType, event);
        }
    }

    public void release() {
        listeners.clear();
    }
}
