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
        // 0 is View.VISIBLE, so the default mode shows the no-internet view.
        int visibility = 0;
        MainActivity activity = this.activity;
        switch(this.mode) {
            case 0:
                Toast.makeText(activity, "Failed to load videos", 0).show();
                return;
            default:
                View noInternetView = activity.nointernet;
                if(noInternetView == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("nointernet");
                    throw null;
                }
                noInternetView.setVisibility(visibility);
                // After that it posts a mode-0 instance, which shows the short failure toast.
                // Duration 0 is Toast.LENGTH_SHORT.
                activity.runOnUiThread(new MainUiRunnable(activity, 0));
        }
    }
}
