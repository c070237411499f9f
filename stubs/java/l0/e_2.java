// Stands in for the media player's audio focus manager: g the volume multiplier; c(state, playWhenReady)
// gives the player command (1 play, -1 do not play). Focus is never asked for.
package l0;

public final class e_2 {
    public final float g = 1f;

    public int c(int playbackState, boolean playWhenReady) {
        return playWhenReady ? 1 : -1;
    }
}
