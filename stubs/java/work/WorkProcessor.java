// Stands in for WorkManager's work processor (plain).
package work;

public class WorkProcessor {
}
