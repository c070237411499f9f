// Stands in for a completion handler, handed in by callers.
package pending;

public interface CompletionHandler {
    void handle(Object result);
}
