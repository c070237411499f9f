// Stands in for WorkManager's logger: the log tag for a class name.
package logging;

public class Logger {
    /**
     * Returns the name unchanged, whereas WorkManager prefixes it and cuts it to the log tag
     * length limit.
     */
    public static String tag(String name) {
        return name;
    }
}
