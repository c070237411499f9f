// Stands in for AndroidX's deferred runner: the runnable it has pending.
package component;

public class DeferredRunner {
    public Runnable pendingRunnable;
}
