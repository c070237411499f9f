// Stands in for AndroidX's back-press dispatcher: with no callback of its own, a back press runs the
// fallback it was given.
package activity;

public class BackDispatcher {
    public final Runnable fallbackOnBackPressed;

    public BackDispatcher(Runnable fallbackOnBackPressed) {
        this.fallbackOnBackPressed = fallbackOnBackPressed;
    }

    // Dispatches a back press.
    public void onBackPressed() {
        // AndroidX runs the fallback only when no enabled callback took the press; here it always
        // runs.
        fallbackOnBackPressed.run();
    }
}
