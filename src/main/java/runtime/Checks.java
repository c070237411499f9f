package runtime;

import java.util.Arrays;

import kotlin.jvm.internal.Intrinsics;

/**
 * Checks of the Kotlin runtime. areEqual compares arrays by content, as Ripple's hashCode expects.
 */
public final class Checks {
    public static void checkNotNullExpressionValue(Object value, String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    public static void checkNotNullParameter(Object value, String name) {
        Intrinsics.checkNotNullParameter(value, name);
    }

    public static boolean areEqual(float[] first, float[] second) {
        return Arrays.equals(first, second);
    }
}
