/*
 * Runnable that, when run, shows a short failure toast on the activity it holds. It must run on a
 * thread with a looper, such as through runOnUiThread, because Toast needs one.
 */
package actions;

import android.app.Activity;
import android.widget.Toast;

/**
 * Tells the user that the video download failed. Duration 0 is Toast.LENGTH_SHORT.
 */
public final class ActivityTask implements Runnable {
    public final int mode;
    public final Activity activity;


    public ActivityTask(Activity activity, int mode) {
        this.mode = mode;
        super();
        this.activity = activity;
    }

    @Override
    public final void run() {
        Toast.makeText(this.activity, "Failed to download video", 0).show();
    }
}
