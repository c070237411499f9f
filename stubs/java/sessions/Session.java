// Stands in for the media player's DRM session, acquired on a playback looper for a format.
package sessions;

import android.os.Looper;
import media.TrackFormat;

public class Session {
    public final Looper looper;
    public final Object callbacks;
    public final TrackFormat format;

    public Session(Looper looper, Object callbacks, TrackFormat format) {
        this.looper = looper;
        this.callbacks = callbacks;
        this.format = format;
    }
}
