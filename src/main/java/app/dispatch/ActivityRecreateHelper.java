/*
 * Looks up hidden Activity fields and ActivityThread methods by reflection, once, when the class
 * initialises, and makes each one accessible. RecreateLifecycleCallbacks can then read an
 * activity's token and main thread and call the stop directly. Every lookup fails independently,
 * so a caller must expect any of them to be null. The main-looper handler is shared for work that
 * has to jump ahead on the UI thread.
 */
package app.dispatch;

import android.app.Activity;
import android.content.res.Configuration;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.List;

/**
 * The reflective lookups that DispatchRunnable case 0 uses to recreate an activity below API 28. Each
 * is null when the platform lacks it.
 */
public final class ActivityRecreateHelper {
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());
    public static final Field tokenField = field("mToken");
    public static final Field mainThreadField = field("mMainThread");
    /**
     * RecreateLifecycleCallbacks tries this three-argument form first and falls back to the
     * two-argument one below when it is null.
     */
    public static final Method performStopMethod = method("performStopActivity", IBinder.class, boolean.class, String.class);
    public static final Method performStopFallbackMethod = method("performStopActivity", IBinder.class, boolean.class);
    /**
     * Stays non-null only if ActivityThread declares exactly this nine-parameter signature,
     * because getDeclaredMethod matches the types exactly.
     */
    public static final Method requestRelaunchMethod = method("requestRelaunchActivity", IBinder.class, List.class, List.class,
            int.class, boolean.class, Configuration.class, Configuration.class, boolean.class, boolean.class);

    private static Field field(String name) {
        try {
            Field field = Activity.class.getDeclaredField(name);
            field.setAccessible(true);
            return field;
        } catch (Throwable e) {
            return null;
        }
    }

    private static Method method(String name, Class<?>... parameterTypes) {
        try {
            // ActivityThread is named by string because it is not in the public SDK, and primitive
            // parameter types such as boolean.class must match exactly.
            Method method = Class.forName("android.app.ActivityThread").getDeclaredMethod(name, parameterTypes);
            method.setAccessible(true);
            return method;
        } catch (Throwable e) {
            return null;
        }
    }
}
