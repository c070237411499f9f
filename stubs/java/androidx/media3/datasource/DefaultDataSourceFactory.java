// Stands in for Media3's DefaultDataSourceFactory, an HTTP data-source factory (context and user agent); it fetches nothing.
package androidx.media3.datasource;

import android.content.Context;

public final class DefaultDataSourceFactory {
    public DefaultDataSourceFactory(Context context, String userAgent) {
    }
}
