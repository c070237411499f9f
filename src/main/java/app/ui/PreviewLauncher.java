/*
 * Function1 callback chosen by mode. Modes 0 and 1 both open PreviewActivity for the given video,
 * passing its URL and title as the VIDEO_URL and VIDEO_TITLE extras. Any other mode passes an
 * InputMethodManager and InputMethodInfo to qa.a and returns its result. target must match the
 * mode: the main activity for modes 0 and 1, an InputMethodManager otherwise.
 */
package app.ui;

import android.content.Intent;
import android.view.inputmethod.InputMethodInfo;
import android.view.inputmethod.InputMethodManager;

import kotlin.jvm.internal.Intrinsics;

import com.jaky.fishlive.MainActivity;
import com.jaky.fishlive.PreviewActivity;
import com.jaky.fishlive.Video;
import com.startapp.sdk.internal.qa;

import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class PreviewLauncher implements Function1 {
    public final int mode;
    public final Object target;


    public PreviewLauncher(Object target, int mode) {
        this.mode = mode;
        super();
        this.target = target;
    }

    @Override  // kotlin.jvm.functions.Function1
    public final Object invoke(Object argument) {
        Object target = this.target;
        switch(this.mode) {
            case 0:
                Video video = (Video)argument;
                // A null video fails here with an exception naming the video parameter, before any
                // intent is built.
                Intrinsics.checkNotNullParameter(video, "video");
                Intent intent = new Intent(((MainActivity)target), PreviewActivity.class);
                intent.putExtra("VIDEO_URL", video.getUrl());
                intent.putExtra("VIDEO_TITLE", video.getTitle());
                ((MainActivity)target).startActivity(intent);
                // Returns Unit because a Kotlin (Video) -> Unit lambda compiles to a Function1
                // that returns Unit.
                return Unit.INSTANCE;
            case 1:
                Video otherVideo = (Video)argument;
                Intrinsics.checkNotNullParameter(otherVideo, "video");
                Intent otherIntent = new Intent(((MainActivity)target), PreviewActivity.class);
                otherIntent.putExtra("VIDEO_URL", otherVideo.getUrl());
                otherIntent.putExtra("VIDEO_TITLE", otherVideo.getTitle());
                ((MainActivity)target).startActivity(otherIntent);
                return Unit.INSTANCE;
            default:
                return qa.a(((InputMethodManager)target), ((InputMethodInfo)argument));
        }
    }
}
