// Stands in for the media player's timeline window; l is its default position in microseconds.
package e0;

public final class Q_2 {
    public long l;
}
