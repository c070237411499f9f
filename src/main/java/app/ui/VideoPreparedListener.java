/*
 * Runs when a preview video is ready to play. It loops the player, mutes it, hides the thumbnail,
 * enables and relabels the set-wallpaper button, hides the progress bar and starts playback. Both
 * mode branches do the same steps, one for each mode that VideoSetupRunnable passes. Each view is
 * a lateinit property of PreviewActivity and is checked before use, so the activity must set its
 * views before the video is prepared.
 */
package app.ui;

import android.media.MediaPlayer;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

import kotlin.jvm.internal.Intrinsics;

import com.jaky.fishlive.PreviewActivity;

public final class VideoPreparedListener implements MediaPlayer.OnPreparedListener {
    public final int mode;
    public final PreviewActivity activity;


    public VideoPreparedListener(PreviewActivity activity, int mode) {
        this.mode = mode;
        super();
        this.activity = activity;
    }

    @Override  // android.media.MediaPlayer$OnPreparedListener
    public final void onPrepared(MediaPlayer mediaPlayer) {
        PreviewActivity activity = this.activity;
        switch(this.mode) {
            case 0:
                // Looping and muting act on the MediaPlayer that VideoView passes in once the
                // source is prepared.
                mediaPlayer.setLooping(true);
                // Volume 0.0 on both the left and right channels silences the preview.
                mediaPlayer.setVolume(0.0f, 0.0f);
                ImageView thumbnail = activity.thumbnailImageView;
                if(thumbnail == null) {
                    // A null field means the view is not bound yet, which fails with Kotlin's
                    // uninitialized-property exception naming the property; the null checks below
                    // work the same way.
                    Intrinsics.throwUninitializedPropertyAccessException("thumbnailImageView");
                    throw null;
                }
                // The thumbnail leaves the layout and the video takes its
                // place.
                thumbnail.setVisibility(View.GONE);
                View button = activity.buttonSetWallpaper;
                if(button == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("buttonSetWallpaper");
                    throw null;
                }
                // Enabling the button here ties it to a video that can play.
                button.setEnabled(true);
                TextView buttonText = activity.buttonSetWallpaper;
                if(buttonText == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("buttonSetWallpaper");
                    throw null;
                }
                buttonText.setText("Live Wallpaper");
                View progress = activity.progressBar;
                if(progress == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("progressBar");
                    throw null;
                }
                // The progress bar is hidden only once the video can play.
                progress.setVisibility(View.GONE);
                VideoView videoView = activity.videoView;
                if(videoView == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("videoView");
                    throw null;
                }
                // Playback starts last, after the UI shows the ready state.
                videoView.start();
                return;
            default:
                // Same sequence as mode 0.
                mediaPlayer.setLooping(true);
                mediaPlayer.setVolume(0.0f, 0.0f);
                ImageView otherThumbnail = activity.thumbnailImageView;
                if(otherThumbnail == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("thumbnailImageView");
                    throw null;
                }
                otherThumbnail.setVisibility(View.GONE);
                View otherButton = activity.buttonSetWallpaper;
                if(otherButton == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("buttonSetWallpaper");
                    throw null;
                }
                otherButton.setEnabled(true);
                TextView otherButtonText = activity.buttonSetWallpaper;
                if(otherButtonText == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("buttonSetWallpaper");
                    throw null;
                }
                otherButtonText.setText("Live Wallpaper");
                View otherProgress = activity.progressBar;
                if(otherProgress == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("progressBar");
                    throw null;
                }
                otherProgress.setVisibility(View.GONE);
                VideoView otherVideoView = activity.videoView;
                if(otherVideoView == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("videoView");
                    throw null;
                }
                otherVideoView.start();
                return;
        }
    }
}
