// Stands in for the holder of pending callbacks.
package pending;

import java.util.HashSet;

public class CallbackOwner {
    public final HashSet<PendingCallback> pendingCallbacks = new HashSet<>();
}
