// Stands in for the GL view of a video-filter library: it shows the attached player b through its renderer a
// and filter glFilter. There is no GL thread here: requestRender() draws one frame on the calling thread,
// first running the events queued with queueEvent.
package gl;

import android.content.Context;
import android.view.SurfaceView;

import java.util.ArrayDeque;

import filter.GlFilter;
import render.PreviewRenderer;

public class GlView extends SurfaceView {
    public final PreviewRenderer a = new PreviewRenderer();
    public Object b;
    public GlFilter glFilter;
    private final ArrayDeque<Runnable> events = new ArrayDeque<>();

    public GlView(Context context) {
        super(context);
    }

    public void queueEvent(Runnable event) {
        events.add(event);
    }

    public void setGlFilter(GlFilter filter) {
        glFilter = filter;
    }

    public void requestRender() {
        while (!events.isEmpty()) {
            events.poll().run();
        }
        if (glFilter != null) {
            glFilter.draw();
        }
    }

    /** Releases the view: the player is detached and queued events are dropped. */
    public void h() {
        b = null;
        a.player = null;
        events.clear();
    }
}
