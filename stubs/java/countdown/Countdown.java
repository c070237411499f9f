// Stands in for a countdown: its count and the listener told when it finishes.
package countdown;

public class Countdown {
    public int count;
    public final CountdownListener listener;

    public Countdown(int count, CountdownListener listener) {
        this.count = count;
        this.listener = listener;
    }
}
