// Stands in for the media player's HTTP data-source factory (context and user agent); it fetches nothing.
package com.google.android.gms.internal.ads;

import android.content.Context;

public final class Zo {
    public Zo(Context context, String userAgent) {
    }
}
