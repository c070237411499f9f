// Stands in for the media player's local configuration of a media item; a is the Uri it plays.
package e0;

import android.net.Uri;

import java.util.List;

public final class x_2 {
    public final Uri a;

    public x_2(Uri uri, String mimeType, u_2 drm, List<Object> streamKeys, String customCacheKey, List<Object> subtitles, Object tag, long imageDurationMs) {
        a = uri;
    }
}
