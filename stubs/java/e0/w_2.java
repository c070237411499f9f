// Stands in for the media player's live configuration.
package e0;

public final class w_2 {
    public w_2(v_2 builder) {
    }
}
