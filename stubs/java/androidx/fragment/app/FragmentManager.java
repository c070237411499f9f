// Stands in for AndroidX's fragment manager: its pending actions, back stack, back dispatcher and back
// callback.
package androidx.fragment.app;

import activity.BackDispatcher;
import java.util.ArrayList;

public class FragmentManager {
    public final ArrayList<Runnable> pendingActions = new ArrayList<>();
    public final ArrayList<Object> backStack = new ArrayList<>();
    public final BackDispatcher onBackPressedDispatcher;
    public final FragmentBackCallback onBackPressedCallback = new FragmentBackCallback();

    public FragmentManager(BackDispatcher onBackPressedDispatcher) {
        this.onBackPressedDispatcher = onBackPressedDispatcher;
    }

    // Runs the pending actions.
    public void execPendingActions(boolean allowStateLoss) {
        while (!pendingActions.isEmpty()) {
            pendingActions.remove(0).run();
        }
    }

    // Pops the back stack; false when it is empty.
    public boolean popBackStackImmediate() {
        if (backStack.isEmpty()) return false;
        // This only drops the record; AndroidX's pop also runs pending actions and reverses the
        // popped transaction.
        backStack.remove(backStack.size() - 1);
        return true;
    }
}
