// Stands in for the media player's illegal-seek-position exception.
package M2;

public final class b_2 extends IllegalStateException {
}
