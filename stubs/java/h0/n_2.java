// Stands in for the media player's listener event: a(listener) tells one listener.
package h0;

public interface n_2 {
    void a(Object listener);
}
