// Stands in for Material's password-toggle end icon (plain).
package textfield;

import android.widget.EditText;

public class PasswordToggleIcon {
    public EditText editText;

    // Redraws the icon for the field's masking.
    public void refreshIconState() {
    }
}
