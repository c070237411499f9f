// Stands in for the media player's group of subtitle cues.
package g0;

import java.util.List;

public final class c_2 {
    public c_2(List<?> cues) {
    }
}
