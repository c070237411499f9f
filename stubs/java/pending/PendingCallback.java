// Stands in for a pending callback: its owner, listener, payload and whether it was delivered.
package pending;

public class PendingCallback {
    public final CallbackOwner owner;
    public final CompletionListener listener;
    public final Object payload;
    public boolean completed;

    public PendingCallback(CallbackOwner owner, CompletionListener listener, Object payload) {
        this.owner = owner;
        this.listener = listener;
        this.payload = payload;
    }
}
