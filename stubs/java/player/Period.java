// Stands in for the media player's timeline period.
package player;

public class Period {
    public long positionInWindowUs;
}
