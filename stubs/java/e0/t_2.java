// Stands in for the media player's DRM-configuration builder: d the scheme, e the license Uri, none set.
package e0;

public final class t_2 {
    public Object d;
    public Object e;
}
