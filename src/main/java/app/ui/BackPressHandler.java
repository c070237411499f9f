/*
 * Runs the back action for its owner. For the activity it calls the StartAppAd back-press hook and
 * then shows an exit dialog whose Yes button finishes the activity and whose No button dismisses
 * it. For the fragment manager it flushes pending transactions and then either pops the back stack
 * or hands the press to the dispatcher.
 */
package app.ui;

import androidx.fragment.app.FragmentManager;

import com.jaky.fishlive.MainActivity;
import com.startapp.sdk.adsbase.StartAppAd;

import dialog.DialogParams;

import kotlin.jvm.functions.Function0;

import java.util.concurrent.CopyOnWriteArrayList;

import support.ActivitySupport;

/**
 * Handles back presses for two owners: mode 0 for MainActivity and mode 1 for FragmentManager. handleBack
 * casts owner by mode, so the two must always be set together, as the constructors do.
 */
public final class BackPressHandler {
    /**
     * Copy-on-write list, so it can be iterated while callbacks are added or removed; it is
     * created empty and handleBack does not read it.
     */
    public final CopyOnWriteArrayList callbacks;
    public boolean enabled;
    public Function0 pendingCallback;
    public Object owner;
    public int mode;


    public BackPressHandler(FragmentManager manager) {
        this(false);
        this.mode = 1;
        this.owner = manager;
    }

    public BackPressHandler(MainActivity activity) {
        // The MainActivity handler starts enabled, while the FragmentManager handler starts disabled.
        this(true);
        this.mode = 0;
        this.owner = activity;
    }

    /**
     * Base constructor; each owner constructor calls it first and then sets mode and owner.
     */
    public BackPressHandler(boolean enabled) {
        super();
        this.enabled = enabled;
        this.callbacks = new CopyOnWriteArrayList();
    }

    public final void handleBack() {
        Object owner = this.owner;
        switch(this.mode) {
            case 0:
                MainActivity activity = (MainActivity)owner;
                StartAppAd.onBackPressed(activity);
                ActivitySupport builder = new ActivitySupport(activity);
                ((DialogParams)builder.params).title = "Exit?";
                ((DialogParams)builder.params).message = "Exit Application?";
                ((DialogParams)builder.params).negativeText = "No";
                ((DialogParams)builder.params).negativeListener = new DismissDialogListener();
                ((DialogParams)builder.params).positiveText = "Yes";
                ((DialogParams)builder.params).positiveListener = new FinishActivityListener(activity);
                builder.create().show();
                return;
            default:
                FragmentManager manager = (FragmentManager)owner;
                // Running queued fragment transactions first makes the back stack and the callback
                // flag checked next current.
                manager.execPendingActions(true);
                // If the manager's own callback is enabled, the manager pops its back stack;
                // otherwise the press goes to the activity-level dispatcher.
                if(manager.onBackPressedCallback.enabled) {
                    manager.popBackStackImmediate();
                    return;
                }
                manager.onBackPressedDispatcher.onBackPressed();
        }
    }
}
