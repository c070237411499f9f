// Stands in for AndroidX's font file mapping: maps the file at a Uri read-only, null when it will not open.
package mapping;

import android.content.Context;
import android.net.Uri;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;

public class FileMapping {
    public static ByteBuffer mapFile(Context context, Uri uri) {
        try (InputStream input = context.getContentResolver().openInputStream(uri)) {
            FileChannel channel = ((FileInputStream) input).getChannel();
            return channel.map(FileChannel.MapMode.READ_ONLY, 0, channel.size());
        } catch (IOException e) {
            return null;
        }
    }
}
