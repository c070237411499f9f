// Stands in for a media renderer: flagged when its timeout is reached.
package media;

public class MediaRenderer {
    public boolean timeoutReached;
}
