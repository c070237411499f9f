// Stands in for Material's side sheet behavior: its drag helper (i) and state (h, 2 = settling).
package com.google.android.material.sidesheet;

import android.view.View;
import androidx.customview.widget.ViewDragHelper;

public class SideSheetBehavior<V extends View> {
    public ViewDragHelper i;
    public int h;

    // Sets the sheet's state.
    public void r(int state) {
        h = state;
    }
}
