// Stands in for the runnables that the activity recreate (app/dispatch case 0) posts: kind 1 hands the
// token to the recreate callbacks, kind 2 unregisters those callbacks from the application.
package activity;

import android.app.Application;
import app.dispatch.RecreateLifecycleCallbacks;

public class RecreateTask implements Runnable {
    public final Object target;
    public final int kind;
    public final Object value;

    public RecreateTask(Object target, int kind, Object value) {
        this.target = target;
        this.kind = kind;
        this.value = value;
    }

    @Override
    public void run() {
        if (kind == 1) {
            ((RecreateLifecycleCallbacks) target).token = value;
        } else {
            ((Application) target).unregisterActivityLifecycleCallbacks((RecreateLifecycleCallbacks) value);
        }
    }
}
