// Stands in for WorkManager's scheduler (plain).
package scheduling;

public interface Scheduler {
}
