/*
 * Mutable holder filled field by field and read by ActivitySupport.create. A field left null
 * reaches AlertDialog.Builder as null.
 */
package dialog;

import android.content.DialogInterface;

/**
 * What an alert dialog shows: its title, message and two buttons.
 */
public final class DialogParams {
    public CharSequence title;
    public CharSequence message;
    public CharSequence negativeText;
    public DialogInterface.OnClickListener negativeListener;
    public CharSequence positiveText;
    public DialogInterface.OnClickListener positiveListener;
}
