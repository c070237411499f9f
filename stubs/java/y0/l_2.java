// Stands in for the media player's extractors factory.
package y0;

public final class l_2 {
}
