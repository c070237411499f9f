// Stands in for the media player: holds the playback state, masking and surface that the engine sets,
// checks its thread, and tells its listeners.
package player;

import analytics.AnalyticsCollector;
import android.os.Looper;
import android.view.Surface;
import media.VideoDimensions;
import java.util.ArrayList;
import java.util.List;
import util.Diagnostics;

public class VideoPlayer {
    public final Looper applicationLooper = Looper.myLooper() != null ? Looper.myLooper() : Looper.getMainLooper();
    public final ListenerSet listeners = new ListenerSet();
    public final AnalyticsCollector analytics = new AnalyticsCollector();
    public final List<Object> sourceHolders = new ArrayList<>();
    public final Period period = new Period();
    public PlaybackState playbackState = new PlaybackState(new Timeline(new Object[0], new long[0]), new PeriodId(new Object(), -1), -9223372036854775807L);
    public int pendingAcks;
    public boolean hasPendingDiscontinuity;
    public int pendingDiscontinuityReason;
    public int maskingWindowIndex = -1;
    public long maskingPositionMs;
    public Surface videoOutput;
    public int surfaceWidth = -1;
    public int surfaceHeight = -1;

    public VideoPlayer() {
    }

    /**
     * This always throws on a wrong thread, whereas ExoPlayer can be set to log a warning instead.
     */
    public void verifyThread() {
        Diagnostics.checkState(Thread.currentThread() == applicationLooper.getThread());
    }

    /**
     * Only stores the surface here, while media3's ExoPlayer also hands the new surface to its
     * video renderers.
     */
    public void setVideoOutput(Surface surface) {
        videoOutput = surface;
    }

    public void notifySurfaceSizeChanged(int width, int height) {
        if (width != surfaceWidth || height != surfaceHeight) {
            surfaceWidth = width;
            surfaceHeight = height;
            listeners.send(24, new VideoDimensions(width, height));
        }
    }

    // Applies the state; a position discontinuity records its start on the state and is sent as event 11.
    public void updatePlaybackState(PlaybackState state, int timelineChangeReason, boolean positionDiscontinuity,
            int discontinuityReason, long discontinuityStartUs) {
        playbackState = state;
        if (positionDiscontinuity) {
            state.discontinuityStartUs = discontinuityStartUs;
            listeners.send(11, discontinuityReason);
        }
    }
}
