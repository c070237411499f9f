/*
 * Dialog button handler that finishes the given main activity; BackPressHandler attaches it to the
 * Yes button of the exit dialog.
 */
package app.ui;

import android.content.DialogInterface;

import com.jaky.fishlive.MainActivity;

public final class FinishActivityListener implements DialogInterface.OnClickListener {
    public final MainActivity activity;


    public FinishActivityListener(MainActivity activity) {
        this.activity = activity;
        super();
    }

    @Override  // android.content.DialogInterface$OnClickListener
    public final void onClick(DialogInterface dialog, int which) {
        this.activity.finish();
    }
}
