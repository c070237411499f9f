// Stands in for AndroidX's observer that ties an activity's lifecycle to its back dispatcher.
package activity;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

public class BackObserver implements LifecycleEventObserver {
    public final BackDispatcher dispatcher;
    public final HostActivity host;

    public BackObserver(BackDispatcher dispatcher, HostActivity host) {
        this.dispatcher = dispatcher;
        this.host = host;
    }

    @Override
    public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
    }
}
