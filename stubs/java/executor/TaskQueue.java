// Stands in for a serial task queue: runNext runs the next queued task.
package executor;

import java.util.ArrayDeque;

public class TaskQueue {
    public final ArrayDeque<Runnable> tasks = new ArrayDeque<>();

    public void runNext() {
        Runnable next = tasks.poll();
        if (next != null) next.run();
    }
}
