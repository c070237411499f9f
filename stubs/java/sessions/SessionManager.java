// Stands in for the media player's DRM session manager.
package sessions;

import android.os.Looper;
import java.util.HashSet;
import java.util.Set;
import media.TrackFormat;

public class SessionManager {
    public int referenceCount;
    public Looper playbackLooper;
    public final Set<SessionReference> preacquiredReferences = new HashSet<>();

    /**
     * Always builds a new session without checking referenceCount, unlike Media3, which requires
     * the manager to be prepared first.
     */
    public Session acquireSession(Looper looper, Object callbacks, TrackFormat format, boolean shouldReportAcquire) {
        return new Session(looper, callbacks, format);
    }
}
