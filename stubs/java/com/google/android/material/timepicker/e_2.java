// Stands in for Material's time picker view (plain).
package com.google.android.material.timepicker;

public class e_2 {
    // Updates the picker's display.
    public void m() {
    }
}
