// Stands in for AndroidX's font request worker: the fonts its provider gave, its lock and loader
// callback; cleanUp drops the callback.
package fontrequest;

import android.content.Context;
import emoji.LoaderCallback;

public class FontRequestWorker {
    public final Context context;
    public final FontInfo[] fonts;
    public final Object lock = new Object();
    public LoaderCallback loaderCallback;

    public FontRequestWorker(Context context, FontInfo[] fonts, LoaderCallback loaderCallback) {
        this.context = context;
        this.fonts = fonts;
        this.loaderCallback = loaderCallback;
    }

    public FontInfo retrieveFontInfo() {
        if (fonts.length == 0) throw new RuntimeException("fetchFonts failed (empty result)");
        return fonts[0];
    }

    public void cleanUp() {
        synchronized (lock) {
            loaderCallback = null;
        }
    }
}
