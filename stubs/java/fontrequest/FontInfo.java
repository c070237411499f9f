// Stands in for AndroidX's font info: a font file's Uri and its result code (0 = OK).
package fontrequest;

import android.net.Uri;

public class FontInfo {
    public final Uri uri;
    public final int resultCode;

    public FontInfo(Uri uri, int resultCode) {
        this.uri = uri;
        this.resultCode = resultCode;
    }
}
