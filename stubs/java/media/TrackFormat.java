// Stands in for the media player's track format.
package media;

public class TrackFormat {
}
