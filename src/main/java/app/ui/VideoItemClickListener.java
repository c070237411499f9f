/*
 * Item click handler made for each bound row; it forwards its captured video to the adapter's
 * videoClickListener.
 */
package app.ui;

import android.view.View;

import com.jaky.fishlive.Video;

public final class VideoItemClickListener implements View.OnClickListener {
    public final VideoAdapter adapter;
    public final Video video;


    public VideoItemClickListener(VideoAdapter adapter, Video video) {
        this.adapter = adapter;
        this.video = video;
    }

    @Override  // android.view.View$OnClickListener
    public final void onClick(View view) {
        this.adapter.videoClickListener.invoke(this.video);
    }
}
