// Stands in for a renderer monitor: the time counted and the renderer it watches.
package media;

public class RendererMonitor {
    public long elapsedTime;
    public final RendererHolder rendererHolder = new RendererHolder();
}
