// Stands in for Media3's ListenerSet.Event: a(listener) tells one listener.
package androidx.media3.common.util;

public interface ListenerEvent {
    void a(Object listener);
}
