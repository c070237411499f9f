// Stands in for AndroidX's typeface helper: builds a typeface from the first font's file.
package typeface;

import android.content.Context;
import android.graphics.Typeface;
import fontrequest.FontInfo;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

public class TypefaceHelper {
    public static final TypefaceHelper impl = new TypefaceHelper();

    public Typeface createFromFontInfo(Context context, FontInfo[] fonts, int style) {
        // Always uses the first font and ignores style, whereas AndroidX picks the font that best
        // matches the style's weight and italic.
        try (InputStream input = context.getContentResolver().openInputStream(fonts[0].uri)) {
            return new Typeface.Builder(((FileInputStream) input).getFD()).build();
        } catch (IOException e) {
            return null;
        }
    }
}
