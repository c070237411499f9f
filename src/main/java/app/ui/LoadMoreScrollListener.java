/*
 * Scroll listener that requests the next page of videos when the list reaches its end. The loading
 * and last-page flags on the main activity keep it from sending overlapping or needless requests.
 */
package app.ui;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import api.ApiRequests;

import kotlin.jvm.internal.Intrinsics;

import com.jaky.fishlive.MainActivity;

import list.ScrollListener;

import support.ActivitySupport;

public final class LoadMoreScrollListener extends ScrollListener {
    public final LinearLayoutManager layoutManager;
    public final MainActivity activity;


    public LoadMoreScrollListener(LinearLayoutManager layoutManager, MainActivity activity) {
        this.layoutManager = layoutManager;
        this.activity = activity;
        super();
    }

    @Override  // list.ScrollListener
    public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
        LinearLayoutManager layoutManager = this.layoutManager;
        int visibleCount = layoutManager.getChildCount();
        int totalCount = layoutManager.getItemCount();
        int firstVisible = layoutManager.findFirstVisibleItemPosition();
        MainActivity activity = this.activity;
        // Example: with 6 children, first visible position 14 and 20 items, 6 + 14 >= 20, so the
        // next page loads; isLoading is set first, so later scroll events skip this branch while
        // it stays set.
        if(!activity.isLoading && !activity.isLastPage && visibleCount + firstVisible >= totalCount) {
            ++activity.currentPage;
            activity.isLoading = true;
            VideoApiService videoApiService = activity.videoApiService;
            if(videoApiService != null) {
                int pageSize = activity.pageSize;
                // The page number is raised before the fetch, so the request asks for the new
                // page; the response goes to an ActivitySupport callback built with the page size.
                ApiRequests.fetchVideos(videoApiService, activity.currentPage, pageSize, 1).enqueue(new ActivitySupport(activity, pageSize));
                return;
            }
            // Reaching here means videoApiService was never assigned, which raises Kotlin's
            // uninitialized-property exception.
            Intrinsics.throwUninitializedPropertyAccessException("videoApiService");
            throw null;
        }
    }
}
