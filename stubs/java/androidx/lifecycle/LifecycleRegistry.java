// Stands in for AndroidX's lifecycle registry: holds its observers and hands each event to them.
package androidx.lifecycle;

import java.util.ArrayList;

public class LifecycleRegistry {
    public final ArrayList<LifecycleObserver> observers = new ArrayList<>();

    public void addObserver(LifecycleObserver observer) {
        observers.add(observer);
    }

    // Handles a lifecycle event.
    public void e(m_2 event) {
        for (LifecycleObserver observer : observers) {
            observer.onStateChanged(event);
        }
    }
}
