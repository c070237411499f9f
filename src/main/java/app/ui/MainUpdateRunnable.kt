/*
 * Fills or extends MainActivity's video list: type 0 hides the no-internet view and replaces the
 * adapter, while any other type appends to the current VideoAdapter or creates one if none is set.
 * Each new adapter gets its own ArrayList copy of items.
 */
package app.ui

import android.view.View
import com.jaky.fishlive.MainActivity
import com.jaky.fishlive.Video

/**
 * Sets up (type 0) or extends (other types) the video list of [MainActivity].
 */
class MainUpdateRunnable(
    val act:   MainActivity,
    val items: List<Video>,
    val type:  Int
) : Runnable {

    override fun run() {
        when (type) {
            0 -> {
                act.nointernet.visibility = View.GONE
                // Replaces any existing adapter and its items.
                act.recyclerView.adapter = VideoAdapter(
                    ArrayList(items),
                    PreviewLauncher(act, 0)
                )
            }
            else -> { // appends to the existing adapter, or creates one
                val adapter = act.recyclerView.adapter
                if (adapter == null) {
                    act.recyclerView.adapter = VideoAdapter(
                        ArrayList(items),
                        PreviewLauncher(act, 1)
                    )
                } else {
                    // Requires any adapter already set to be a VideoAdapter.
                    val videoAdapter = act.recyclerView.adapter as VideoAdapter
                    val n  = videoAdapter.videos.size
                    videoAdapter.videos.addAll(items)
                    // Inserted positions start at the old size, e.g. 20 existing plus 10 new
                    // notifies positions 20 to 29.
                    videoAdapter.notifyItemRangeInserted(n, items.size)
                }
            }
        }
    }
}
