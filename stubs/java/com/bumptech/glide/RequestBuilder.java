// Stand-in for Glide's request builder: into() shows the placeholder, then loads the image from
// its URL off the main thread and sets it on the main thread.
package com.bumptech.glide;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.ImageView;

import com.bumptech.glide.request.RequestOptions;

import java.io.InputStream;
import java.net.URL;

public final class RequestBuilder {
    public String url;
    public RequestOptions options = new RequestOptions();

    public RequestBuilder load(String url) {
        this.url = url;
        return this;
    }

    public RequestBuilder apply(RequestOptions options) {
        this.options = options;
        return this;
    }

    public void into(ImageView imageView) {
        if (options.placeholderId != 0) {
            imageView.setImageResource(options.placeholderId);
        }
        Handler mainHandler = new Handler(Looper.getMainLooper());
        String url = this.url;
        new Thread(() -> {
            try (InputStream input = new URL(url).openStream()) {
                Bitmap bitmap = BitmapFactory.decodeStream(input);
                if (bitmap != null) {
                    mainHandler.post(() -> imageView.setImageBitmap(bitmap));
                }
            } catch (Exception e) {
                Log.w("Glide", "Load failed for " + url, e);
            }
        }).start();
    }
}
