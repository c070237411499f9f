/*
 * Single-method interface, so Kotlin code can supply it as a lambda.
 */
package app.tasks;

import android.graphics.Typeface;

/**
 * Receives the typeface that DispatchRunnable kind 0 hands on.
 */
public interface TypefaceTarget {
    void applyTypeface(Typeface typeface);
}
