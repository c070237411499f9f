package app.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import checks.NullChecks;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.jaky.fishlive.Video;

import functions.SingleArgFunction;

import java.util.ArrayList;
import java.util.List;

import list.ItemAdapter;
import list.ItemHolder;

import text.StringOps;

/**
 * Holds the list it was given rather than a copy. Items added to that list appear once the adapter
 * is notified.
 */
public final class VideoAdapter extends ItemAdapter {
    public final List videos;
    public final SingleArgFunction videoClickListener;


    public VideoAdapter(ArrayList videos, SingleArgFunction videoClickListener) {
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
        NullChecks.checkParameter(video, "video");
        videoViewHolder.title.setText(video.getTitle());
        // The thumbnail sits in a "thumb/" folder next to the video, as a .jpg
        String thumbnailUrl = StringOps.replace(StringOps.replace(video.getUrl(), "http://", "https://"), video.getTitle(), "thumb/" + StringOps.replace(video.getTitle(), ".mp4", ".jpg"));
        ImageView imageView = videoViewHolder.thumbnail;
        // The placeholder shows while the bitmap loads, and also on failure, because no error
        // drawable is set.
        Glide.with(imageView.getContext()).asBitmap().load(thumbnailUrl).apply(new RequestOptions().placeholder(2131165438)).into(imageView);
        VideoItemClickListener clickListener = new VideoItemClickListener(videoViewHolder.adapter, video);
        videoViewHolder.itemView.setOnClickListener(clickListener);
    }

    @Override  // list.ItemAdapter
    public final ItemHolder createHolder(ViewGroup parent) {
        NullChecks.checkParameter(parent, "parent");
        // attachToRoot is false because the RecyclerView adds the item view itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(2131427379, parent, false);
        NullChecks.checkNotNull(view);
        return new VideoViewHolder(this, view);
    }
}
