// Stands in for the ad SDK's input-method lookup: the subtypes enabled for an input method.
package com.startapp.sdk.internal;

import android.view.inputmethod.InputMethodInfo;
import android.view.inputmethod.InputMethodManager;

public class qa {
    public static Object a(InputMethodManager manager, InputMethodInfo info) {
        return manager.getEnabledInputMethodSubtypeList(info, true);
    }
}
