// Stands in for the media player's video size changed event.
package player;

import media.VideoDimensions;

public class VideoSizeEvent {
    public final VideoDimensions dimensions;

    public VideoSizeEvent(VideoDimensions dimensions) {
        this.dimensions = dimensions;
    }
}
