// Stands in for the media player's assertions and logging.
package util;

import android.util.Log;

public class Diagnostics {
    public static void checkState(boolean expression) {
        if (!expression) throw new IllegalStateException();
    }

    public static void logError(String tag, String message, Throwable throwable) {
        Log.e(tag, message, throwable);
    }
}
