/*
 * All the work happens in onActivityPaused, and only after every guard passes: the watched
 * activity has been destroyed, a token is set, no stop is queued yet, and no restart has been
 * seen. The paused activity's mToken is read reflectively and compared by identity with the held
 * token, so only the instance that carries that token triggers the stop. The other callbacks are
 * empty, except start and destroy, which only set flags.
 */
package app.dispatch;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/**
 * Watches an activity that DispatchRunnable case 0 relaunches below API 28. Once the watched activity is
 * destroyed, the next pause of the activity that holds the token that the posted RecreateTask kind 1 handed over
 * queues, once, the stop that the platform skips, ahead of the relaunch through the activity thread. An
 * activity started again before that is left alone.
 */
public final class RecreateLifecycleCallbacks implements Application.ActivityLifecycleCallbacks {
    /**
     * This class never assigns it except to clear it. It is compared by reference with the paused
     * activity's mToken.
     */
    public Object token;
    public Activity activity;
    /**
     * Once a start of the watched instance sets this, onActivityPaused never queues the stop for
     * this object.
     */
    public boolean started;
    public boolean destroyed;
    public boolean stopQueued;

    public RecreateLifecycleCallbacks(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
        // Compares by identity, so another instance of the same activity class does not count.
        if (this.activity == activity) started = true;
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
        Object token = this.token;
        // Each guard returns early. For example, a pause while destroyed is still false, or any
        // pause after stopQueued, does nothing.
        if (!destroyed || token == null || stopQueued || started) return;
        try {
            // If tokenField is null, calling get on it throws NullPointerException, and the catch
            // turns that into a silent return.
            if (ActivityRecreateHelper.tokenField.get(activity) != token) return;
        } catch (Throwable e) {
            return;
        }
        // Both are set before posting, so a second pause fails the guards even if the posted stop
        // has not run yet.
        stopQueued = true;
        this.token = null;
        // postAtFrontOfQueue places the stop before every message already waiting on the main
        // looper.
        ActivityRecreateHelper.mainHandler.postAtFrontOfQueue(() -> {
            try {
                // Uses the token captured before the field was cleared. Here activity is the
                // paused instance passed to this callback, not the watched one.
                Object activityThread = ActivityRecreateHelper.mainThreadField.get(activity);
                if (ActivityRecreateHelper.performStopMethod != null) {
                    ActivityRecreateHelper.performStopMethod.invoke(activityThread, token, false, "recreate");
                } else {
                    // If both method lookups are null, this line throws NullPointerException, and
                    // the catch below absorbs it.
                    ActivityRecreateHelper.performStopFallbackMethod.invoke(activityThread, token, false);
                }
            } catch (Throwable e) {
                // The stop is best effort: a platform that refuses it keeps its own behaviour.
            }
        });
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        if (this.activity == activity) {
            this.activity = null;
            destroyed = true;
        }
    }
}
