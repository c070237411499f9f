// A stand-in for the host's WallpaperManager shadow: Robolectric 4.18.1's own names an SDK 36 class, so it can't
// load on SDK 35. robolectric.properties registers this plain one for every run of the app under the host.
package com.jaky.fishlive

import android.app.WallpaperManager
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

@Implements(WallpaperManager::class)
class PlainWallpaperManager {
    @Implementation
    fun clear() {
        cleared++
    }

    companion object {
        /**
         * Counts calls to clear. Nothing in this class resets it, and PreviewTest's wallpaper test
         * expects 1 after a single button press.
         */
        var cleared = 0
    }
}
