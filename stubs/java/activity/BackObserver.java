// Stands in for AndroidX's observer that ties an activity's lifecycle to its back dispatcher.
package activity;

import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.m_2;

public class BackObserver implements LifecycleObserver {
    public final BackDispatcher dispatcher;
    public final HostActivity host;

    public BackObserver(BackDispatcher dispatcher, HostActivity host) {
        this.dispatcher = dispatcher;
        this.host = host;
    }

    @Override
    public void onStateChanged(m_2 event) {
    }
}
