/*
 * Wallpaper service whose every engine is a new VideoWallpaperService built with this service.
 */
package com.jaky.fishlive.engine

import android.service.wallpaper.WallpaperService
import app.ui.LiveWallpaperService
import ripple.VideoWallpaperService

class WPService : LiveWallpaperService() {
    override fun onCreateEngine(): WallpaperService.Engine = VideoWallpaperService(this)
}
