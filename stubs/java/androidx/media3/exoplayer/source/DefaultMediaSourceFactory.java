// Stands in for Media3's DefaultMediaSourceFactory: d(item) makes the source of a media item.
package androidx.media3.exoplayer.source;

import androidx.media3.datasource.DefaultDataSourceFactory;

import androidx.media3.common.MediaItem;
import androidx.media3.extractor.DefaultExtractorsFactory;
import s0.a_2;

public final class DefaultMediaSourceFactory {
    public DefaultMediaSourceFactory(DefaultDataSourceFactory dataSourceFactory, DefaultExtractorsFactory extractorsFactory) {
    }

    public a_2 d(MediaItem mediaItem) {
        return new a_2(mediaItem);
    }
}
