/*
 * GL view drawn on a wallpaper engine's surface. It takes its context from the given
 * VideoWallpaperService and returns that engine's surface holder instead of one of its own.
 */
package ripple;

import kotlin.jvm.internal.Intrinsics;

import gl.GlView;

import android.view.SurfaceHolder;

public final class RippleEngine extends GlView {

    public final VideoWallpaperService engine;

    public RippleEngine(VideoWallpaperService videoWallpaperService) {
        super(videoWallpaperService.service);
        engine = videoWallpaperService;
    }

    @Override
    public SurfaceHolder getHolder() {
        SurfaceHolder surfaceHolder = engine.getSurfaceHolder();
        Intrinsics.checkNotNullExpressionValue(surfaceHolder, "getSurfaceHolder(...)");

        return surfaceHolder;
    }

}
