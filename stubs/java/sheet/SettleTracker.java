// Stands in for Material's side sheet settling tracker: it posts app/dispatch case 15 on the sheet's
// view until the sheet reaches its target state.
package sheet;

import android.view.View;
import app.dispatch.DispatchRunnable;
import com.google.android.material.sidesheet.SideSheetBehavior;

public class SettleTracker {
    public final SideSheetBehavior<?> behavior;
    public final View view;
    public boolean isPosted;
    public int targetState;

    public SettleTracker(SideSheetBehavior<?> behavior, View view) {
        this.behavior = behavior;
        this.view = view;
    }

    public void continueSettlingToState(int state) {
        targetState = state;
        if (!isPosted) {
            view.postOnAnimation(new DispatchRunnable(this, 15));
            isPosted = true;
        }
    }
}
