// Stands in for the media player's message target.
package player;

public interface MessageTarget {
    void handleMessage(int type, Object payload) throws PlaybackError;
}
