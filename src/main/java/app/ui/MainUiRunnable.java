/*
 * UI-thread task for video load failures. Mode 0 shows a short failure toast; any other mode shows
 * the activity's no-internet view and then queues a mode 0 task for the toast.
 */
package app.ui;

import android.view.View;
import android.widget.Toast;

import kotlin.jvm.internal.Intrinsics;

import com.jaky.fishlive.MainActivity;

public final class MainUiRunnable implements Runnable {
    public final int mode;
    public final MainActivity activity;


    public MainUiRunnable(MainActivity activity, int mode) {
        this.mode = mode;
        super();
        this.activity = activity;
    }

    @Override
    public final void run() {
        MainActivity activity = this.activity;
        switch(this.mode) {
            case 0:
                Toast.makeText(activity, "Failed to load videos", Toast.LENGTH_SHORT).show();
                return;
            default:
                View noInternetView = activity.nointernet;
                // A null view means the lateinit property is not set yet, which raises Kotlin's
                // uninitialized-property exception.
                if(noInternetView == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("nointernet");
                    throw null;
                }
                // The default mode shows the no-internet view.
                noInternetView.setVisibility(View.VISIBLE);
                // After that it posts a mode-0 instance, which shows the short failure toast.
                activity.runOnUiThread(new MainUiRunnable(activity, 0));
        }
    }
}
