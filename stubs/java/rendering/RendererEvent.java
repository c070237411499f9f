// Stands in for a media player renderer event.
package rendering;

public class RendererEvent {
}
