// Stands in for a countdown's listener, handed in by callers.
package countdown;

public interface CountdownListener {
    void onFinished();
}
