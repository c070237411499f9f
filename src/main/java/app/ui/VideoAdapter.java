/*
 * RecyclerView adapter for a list of videos. createHolder inflates the item layout into a
 * VideoViewHolder; bindHolder fills in the title, loads a thumbnail with Glide and attaches a
 * click listener that passes the video to videoClickListener. The constructor stores the given
 * list itself, so the item count follows later changes to it.
 */
package app.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import kotlin.jvm.internal.Intrinsics;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.jaky.fishlive.R;
import com.jaky.fishlive.Video;

import kotlin.jvm.functions.Function1;

import java.util.ArrayList;
import java.util.List;

import list.ItemAdapter;
import list.ItemHolder;

import kotlin.text.StringsKt;

public final class VideoAdapter extends ItemAdapter {
    public final List videos;
    public final Function1 videoClickListener;


    public VideoAdapter(ArrayList videos, Function1 videoClickListener) {
        this.videos = videos;
        this.videoClickListener = videoClickListener;
    }

    @Override  // list.ItemAdapter
    public final int getItemCount() {
        return this.videos.size();
    }

    @Override  // list.ItemAdapter
    public final void bindHolder(ItemHolder holder, int position) {
        VideoViewHolder videoViewHolder = (VideoViewHolder)holder;
        Video video = (Video)this.videos.get(position);
        Intrinsics.checkNotNullParameter(video, "video");
        videoViewHolder.title.setText(video.getTitle());
        // The thumbnail sits in a "thumb/" folder next to the video, as a .jpg
        String thumbnailUrl = StringsKt.replace(StringsKt.replace(video.getUrl(), "http://", "https://", false), video.getTitle(), "thumb/" + StringsKt.replace(video.getTitle(), ".mp4", ".jpg", false), false);
        ImageView imageView = videoViewHolder.thumbnail;
        // The placeholder drawable shows until the bitmap loads; the Glide request is bound to the
        // image view's context.
        Glide.with(imageView.getContext()).asBitmap().load(thumbnailUrl).apply(new RequestOptions().placeholder(R.drawable.placeholder)).into(imageView);
        // Each bind makes a new listener that captures the current video, so a recycled holder
        // opens the video it now shows.
        VideoItemClickListener clickListener = new VideoItemClickListener(videoViewHolder.adapter, video);
        videoViewHolder.itemView.setOnClickListener(clickListener);
    }

    @Override  // list.ItemAdapter
    public final ItemHolder createHolder(ViewGroup parent) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_video, parent, false);
        Intrinsics.checkNotNull(view);
        return new VideoViewHolder(this, view);
    }
}
