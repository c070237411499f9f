// Stands in for Material's side sheet behavior: its drag helper and state (2 = settling).
package com.google.android.material.sidesheet;

import android.view.View;
import androidx.customview.widget.ViewDragHelper;

public class SideSheetBehavior<V extends View> {
    public ViewDragHelper viewDragHelper;
    public int state;

    // Sets the sheet's state.
    public void setStateInternal(int state) {
        this.state = state;
    }
}
