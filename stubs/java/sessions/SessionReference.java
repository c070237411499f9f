// Stands in for the media player's pre-acquired DRM session reference.
package sessions;

public class SessionReference {
    public final SessionManager manager;
    public final Object callbacks;
    public Session session;
    public boolean isReleased;

    public SessionReference(SessionManager manager, Object callbacks) {
        this.manager = manager;
        this.callbacks = callbacks;
    }
}
