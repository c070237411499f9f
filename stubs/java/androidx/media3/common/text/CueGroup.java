// Stands in for Media3's CueGroup, a group of subtitle cues.
package androidx.media3.common.text;

import java.util.List;

public final class CueGroup {
    public CueGroup(List<?> cues) {
    }
}
