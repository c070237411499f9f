// Stands in for the holder of the monitored renderer.
package media;

public class RendererHolder {
    public Object renderer;
}
