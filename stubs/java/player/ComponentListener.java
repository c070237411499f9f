// Stands in for the media player's component listener, through which renderer events reach the player.
package player;

public class ComponentListener {
    public final VideoPlayer player;

    public ComponentListener(VideoPlayer player) {
        this.player = player;
    }
}
