// Stands in for the video-filter library's holder of the texture the player's video is drawn into.
package render;

import android.graphics.SurfaceTexture;

public final class TextureHolder {
    public final SurfaceTexture surfaceTexture = new SurfaceTexture(0);
}
