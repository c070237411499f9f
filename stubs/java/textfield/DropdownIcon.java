// Stands in for Material's dropdown-menu end icon: it toggles its field's popup and holds its checked state.
package textfield;

import android.widget.AutoCompleteTextView;

public class DropdownIcon {
    public AutoCompleteTextView autoCompleteTextView;
    public boolean iconChecked;
    public boolean isEndIconChecked;

    /**
     * The checked state is left as it is here; Material also flips it and animates the arrow when
     * it toggles the popup.
     */
    public void handleIconClick() {
        if (autoCompleteTextView.isPopupShowing()) {
            autoCompleteTextView.dismissDropDown();
        } else {
            autoCompleteTextView.showDropDown();
        }
    }

    public void setEndIconChecked(boolean checked) {
        iconChecked = checked;
    }
}
