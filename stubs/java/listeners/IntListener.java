// Stands in for an int listener, handed in by callers.
package listeners;

public interface IntListener {
    void onValue(int value);
}
