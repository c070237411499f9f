// Stands in for Material's text input layout: a layout holding its input frame.
package com.google.android.material.textfield;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

public class TextInputLayout extends LinearLayout {
    public final FrameLayout inputFrame;

    public TextInputLayout(Context context) {
        super(context);
        inputFrame = new FrameLayout(context);
        addView(inputFrame);
    }
}
