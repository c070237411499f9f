// Stands in for AndroidX's lifecycle event observer.
package androidx.lifecycle;

public interface LifecycleObserver {
    void onStateChanged(m_2 event);
}
