// Stands in for the media player's unseekable seek map.
package seeking;

import indexing.SeekIndex;

public class UnseekableMap extends SeekIndex {
    public UnseekableMap(long durationUs) {
        super(durationUs, false);
    }
}
