// Stands in for the media player's builder: the media source factory supplier m, and i, set once built.
package com.google.android.gms.internal.ads;

import android.content.Context;

import l0.k_2;

public final class uF {
    public boolean i;
    public k_2 m;

    public uF(Context context) {
    }
}
