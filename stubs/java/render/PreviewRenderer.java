// Stands in for the video-filter library's renderer of a GL view: the player whose video it shows, and the
// texture that video goes to.
package render;

public final class PreviewRenderer {
    public Object player;
    public final TextureHolder textureHolder = new TextureHolder();
}
