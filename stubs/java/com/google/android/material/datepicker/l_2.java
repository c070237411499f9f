// Stands in for Material's date picker part whose i() always throws; its caller throws right after it.
package com.google.android.material.datepicker;

public class l_2 {
    public void i() {
        throw new UnsupportedOperationException();
    }
}
