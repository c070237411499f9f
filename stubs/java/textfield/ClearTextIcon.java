// Stands in for Material's clear-text end icon: shown while its focused field holds text.
package textfield;

import android.widget.EditText;

public class ClearTextIcon {
    public EditText editText;
    public boolean iconShown;

    /**
     * Only records the wish here; Material fades and scales the icon in or out.
     */
    public void animateIcon(boolean show) {
        iconShown = show;
    }

    public void refreshIconState() {
        animateIcon(editText != null && editText.hasFocus() && editText.length() > 0);
    }
}
