/*
 * Points the preview activity's VideoView at a local file and installs its prepared and error
 * listeners. Mode 0 also fills the progress bar and pairs VideoPreparedListener mode 0 with
 * VideoErrorListener mode 1. Any other mode leaves the progress bar alone and uses prepared mode 1
 * with error mode 0.
 */
package app.ui;

import android.net.Uri;
import android.widget.ProgressBar;
import android.widget.VideoView;

import kotlin.jvm.internal.Intrinsics;

import com.jaky.fishlive.PreviewActivity;

import java.io.File;

public final class VideoSetupRunnable implements Runnable {
    public final int mode;
    public final PreviewActivity activity;
    /**
     * Local video file to play; it must exist and be readable when run executes.
     */
    public final File file;


    public VideoSetupRunnable(PreviewActivity activity, File file, int mode) {
        this.mode = mode;
        super();
        this.activity = activity;
        this.file = file;
    }

    @Override
    public final void run() {
        File file = this.file;
        PreviewActivity activity = this.activity;
        switch(this.mode) {
            case 0:
                ProgressBar progressBar = activity.progressBar;
                if(progressBar == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("progressBar");
                    throw null;
                }
                // With the default maximum of 100, this shows the bar as full.
                progressBar.setProgress(100);
                VideoView videoView = activity.videoView;
                if(videoView == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("videoView");
                    throw null;
                }
                // Uri.fromFile builds a file URI from the local path for VideoView to open.
                videoView.setVideoURI(Uri.fromFile(file));
                VideoView preparedVideoView = activity.videoView;
                if(preparedVideoView == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("videoView");
                    throw null;
                }
                // The prepared listener hides the thumbnail and starts muted, looping playback
                // once the file is ready.
                preparedVideoView.setOnPreparedListener(new VideoPreparedListener(activity, 0));
                VideoView errorVideoView = activity.videoView;
                if(errorVideoView == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("videoView");
                    throw null;
                }
                // The error listener logs failures and marks them handled, so VideoView shows no
                // error dialog.
                errorVideoView.setOnErrorListener(new VideoErrorListener(1));
                return;
            default:
                VideoView otherVideoView = activity.videoView;
                if(otherVideoView == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("videoView");
                    throw null;
                }
                // Same setup as mode 0, but the progress bar is not touched.
                otherVideoView.setVideoURI(Uri.fromFile(file));
                VideoView otherPreparedVideoView = activity.videoView;
                if(otherPreparedVideoView == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("videoView");
                    throw null;
                }
                otherPreparedVideoView.setOnPreparedListener(new VideoPreparedListener(activity, 1));
                VideoView otherErrorVideoView = activity.videoView;
                if(otherErrorVideoView == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("videoView");
                    throw null;
                }
                otherErrorVideoView.setOnErrorListener(new VideoErrorListener(0));
        }
    }
}
