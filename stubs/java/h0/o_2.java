// Stands in for the media player's listener set: events are queued (c), then flushed to every listener (b).
package h0;

import java.util.ArrayDeque;
import java.util.ArrayList;

public final class o_2 {
    public final ArrayList<Object> listeners = new ArrayList<>();
    private final ArrayDeque<Runnable> queued = new ArrayDeque<>();

    public void a(Object listener) {
        listeners.add(listener);
    }

    public void c(int eventFlag, n_2 event) {
        ArrayList<Object> receivers = new ArrayList<>(listeners);
        queued.add(() -> {
            for (Object listener : receivers) {
                event.a(listener);
            }
        });
    }

    public void b() {
        while (!queued.isEmpty()) {
            queued.poll().run();
        }
    }

    public void e(int eventFlag, n_2 event) {
        c(eventFlag, event);
        b();
    }
}
