// Stands in for the emoji font's metadata (plain: it holds the mapped font).
package metadata;

import java.nio.ByteBuffer;

public class MetadataReader {
    public final ByteBuffer buffer;

    public MetadataReader(ByteBuffer buffer) {
        this.buffer = buffer;
    }

    /**
     * Parses nothing, unlike AndroidX's emoji metadata, which reads the font's metadata table and
     * builds its lookup tree.
     */
    public static MetadataReader createMetadata(ByteBuffer buffer) {
        return new MetadataReader(buffer);
    }
}
