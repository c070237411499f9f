/*
 * Row holder for VideoAdapter that looks up the thumbnail and title views once, when it is built,
 * and keeps the adapter so the click listeners can reach its videoClickListener.
 */
package app.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.jaky.fishlive.R;

import kotlin.jvm.internal.Intrinsics;

import list.ItemHolder;

public final class VideoViewHolder extends ItemHolder {
    public final VideoAdapter adapter;
    public final ImageView thumbnail;
    public final TextView title;


    public VideoViewHolder(VideoAdapter adapter, View view) {
        super(view);
        this.adapter = adapter;
        View thumbnailView = view.findViewById(R.id.thumbnail);
        // findViewById returns null when the id is missing from the layout, so this fails at once
        // with a clear message instead of on first bind.
        Intrinsics.checkNotNullExpressionValue(thumbnailView, "findViewById(...)");
        this.thumbnail = (ImageView)thumbnailView;
        View titleView = view.findViewById(R.id.title);
        Intrinsics.checkNotNullExpressionValue(titleView, "findViewById(...)");
        this.title = (TextView)titleView;
    }
}
