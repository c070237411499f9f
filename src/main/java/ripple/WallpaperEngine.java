/*
 * Subclasses pass in their service, and the qualified super call binds the inner Engine to that
 * outer instance.
 */
package ripple;

import android.service.wallpaper.WallpaperService;

/**
 * WallpaperService.Engine is an inner class: this base gives the Kotlin engine its outer service instance.
 */
public abstract class WallpaperEngine extends WallpaperService.Engine {

    public WallpaperEngine(WallpaperService service) {
        service.super();
    }
}
