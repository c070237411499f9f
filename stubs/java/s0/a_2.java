// Stands in for the media player's media source; a is the media item it plays. It loads nothing.
package s0;

import androidx.media3.common.MediaItem;

public final class a_2 {
    public final MediaItem a;

    public a_2(MediaItem mediaItem) {
        a = mediaItem;
    }
}
