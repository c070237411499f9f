// Stands in for Media3's DefaultExtractorsFactory.
package androidx.media3.extractor;

public final class DefaultExtractorsFactory {
}
