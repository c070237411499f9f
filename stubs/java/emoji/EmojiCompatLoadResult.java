// Stands in for the loaded emoji metadata: the typeface and the font's metadata.
package emoji;

import android.graphics.Typeface;
import metadata.MetadataReader;

public class EmojiCompatLoadResult {
    public final Typeface typeface;
    public final MetadataReader metadata;

    public EmojiCompatLoadResult(Typeface typeface, MetadataReader metadata) {
        this.typeface = typeface;
        this.metadata = metadata;
    }
}
