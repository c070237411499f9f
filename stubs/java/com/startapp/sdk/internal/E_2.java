// Stands in for the ad SDK's delayed task (plain: no ads, no network).
package com.startapp.sdk.internal;

import android.content.Context;

public class E_2 implements Runnable {
    public final Context context;
    public final int kind;

    public E_2(Context context, int kind) {
        this.context = context;
        this.kind = kind;
    }

    @Override
    public void run() {
    }
}
