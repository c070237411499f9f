// Stands in for the media player's renderer event dispatcher: the handler it posts on and the listener it serves.
package rendering;

import android.os.Handler;
import player.ComponentListener;

public class EventRelay {
    public final Handler handler;
    public final ComponentListener listener;

    public EventRelay(Handler handler, ComponentListener listener) {
        this.handler = handler;
        this.listener = listener;
    }
}
