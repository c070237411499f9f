/*
 * MediaPlayer error listener that logs the what and extra codes; both mode branches are the same.
 * Returning true marks the error as handled, so VideoView shows no error dialog and the completion
 * listener is not called.
 */
package app.ui;

import android.media.MediaPlayer;
import android.util.Log;

public final class VideoErrorListener implements MediaPlayer.OnErrorListener {
    public final int mode;


    public VideoErrorListener(int mode) {
        this.mode = mode;
        super();
    }

    @Override  // android.media.MediaPlayer$OnErrorListener
    public final boolean onError(MediaPlayer mediaPlayer, int what, int extra) {
        switch(this.mode) {
            case 0:
                Log.e("TAG", "VideoView error: what=" + what + ", extra=" + extra);
                return true;
            default:
                Log.e("TAG", "VideoView error: what=" + what + ", extra=" + extra);
                return true;
        }
    }
}
