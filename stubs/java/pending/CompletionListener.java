// Stands in for a pending callback's listener, handed in by callers.
package pending;

public interface CompletionListener {
    void onComplete(Object payload);
}
