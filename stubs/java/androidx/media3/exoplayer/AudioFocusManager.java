// Stands in for Media3's AudioFocusManager: g the volume multiplier; c(state, playWhenReady)
// gives the player command (1 play, -1 do not play). Focus is never asked for.
package androidx.media3.exoplayer;

public final class AudioFocusManager {
    public final float g = 1f;

    public int c(int playbackState, boolean playWhenReady) {
        return playWhenReady ? 1 : -1;
    }
}
