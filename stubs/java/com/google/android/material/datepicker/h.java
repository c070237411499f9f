// Stands in for the Material date picker's obfuscated holder whose field b carries a media renderer.
package com.google.android.material.datepicker;

public class h {
    public Object b;
}
