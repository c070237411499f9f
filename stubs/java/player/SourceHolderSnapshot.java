// Stands in for the media player's snapshot of a media source holder and its timeline.
package player;

public class SourceHolderSnapshot {
    public Timeline timeline;
}
