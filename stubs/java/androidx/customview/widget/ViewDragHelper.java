// Stands in for AndroidX's view drag helper: its drag state (2 = settling).
package androidx.customview.widget;

public class ViewDragHelper {
    public int dragState;

    // True while the captured view is still settling.
    public boolean continueSettling() {
        // This only reads the state; AndroidX's continueSettling also advances the settle and
        // moves the view.
        return dragState == 2;
    }
}
