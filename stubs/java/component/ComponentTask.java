// Stands in for an AndroidX component's task: execute runs its work.
package component;

public class ComponentTask {
    public final Runnable work;

    public ComponentTask(Runnable work) {
        this.work = work;
    }

    public static void execute(ComponentTask task) {
        task.work.run();
    }
}
