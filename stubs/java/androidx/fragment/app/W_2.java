// Stands in for AndroidX's fragment manager: its pending actions, back stack, back dispatcher (g)
// and back callback (h).
package androidx.fragment.app;

import activity.BackDispatcher;
import java.util.ArrayList;

public class W_2 {
    public final ArrayList<Runnable> pendingActions = new ArrayList<>();
    public final ArrayList<Object> backStack = new ArrayList<>();
    public final BackDispatcher g;
    public final FragmentBackCallback h = new FragmentBackCallback();

    public W_2(BackDispatcher g) {
        this.g = g;
    }

    // Runs the pending actions.
    public void x(boolean allowStateLoss) {
        while (!pendingActions.isEmpty()) {
            pendingActions.remove(0).run();
        }
    }

    // Pops the back stack; false when it is empty.
    public boolean L() {
        if (backStack.isEmpty()) return false;
        backStack.remove(backStack.size() - 1);
        return true;
    }
}
