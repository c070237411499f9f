// Stand-in for the Glide image loader: with(context).asBitmap() starts a bitmap request.
package com.bumptech.glide;

import android.content.Context;

public final class Glide {
    public final Context context;

    private Glide(Context context) {
        this.context = context;
    }

    public static Glide with(Context context) {
        return new Glide(context);
    }

    public RequestBuilder asBitmap() {
        return new RequestBuilder();
    }
}
