// Stands in for Media3's ListenerSet: events are queued (c), then flushed to every listener (b).
package androidx.media3.common.util;

import java.util.ArrayDeque;
import java.util.ArrayList;

public final class ListenerSet {
    public final ArrayList<Object> listeners = new ArrayList<>();
    private final ArrayDeque<Runnable> queued = new ArrayDeque<>();

    public void a(Object listener) {
        listeners.add(listener);
    }

    /**
     * Ignores eventFlag, unlike Media3, which gathers the flags for the listeners' onEvents call.
     */
    public void c(int eventFlag, ListenerEvent event) {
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

    public void e(int eventFlag, ListenerEvent event) {
        c(eventFlag, event);
        b();
    }
}
