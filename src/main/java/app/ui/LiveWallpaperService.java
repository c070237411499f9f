/*
 * Empty abstract subclass of WallpaperService for services to extend.
 */
package app.ui;

import android.service.wallpaper.WallpaperService;

public abstract class LiveWallpaperService extends WallpaperService {
}
