// Stand-in for AndroidX RecyclerView: a vertical scrolling list that makes and binds one row per
// item of its adapter, adds rows when items are inserted, and tells its scroll listeners.
package androidx.recyclerview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import java.util.ArrayList;

import list.ItemAdapter;
import list.ItemHolder;
import list.ScrollListener;

public class RecyclerView extends ScrollView {
    public final LinearLayout rows;
    public final ArrayList<ScrollListener> scrollListeners = new ArrayList<>();
    private ItemAdapter adapter;

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        rows = new LinearLayout(context);
        rows.setOrientation(LinearLayout.VERTICAL);
        addView(rows, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public ItemAdapter getAdapter() {
        return adapter;
    }

    public void setAdapter(ItemAdapter adapter) {
        this.adapter = adapter;
        rows.removeAllViews();
        if (adapter != null) {
            adapter.recyclerView = this;
            addRows(0, adapter.getItemCount());
        }
    }

    public void setLayoutManager(LinearLayoutManager layoutManager) {
        layoutManager.recyclerView = this;
    }

    public void addOnScrollListener(ScrollListener listener) {
        scrollListeners.add(listener);
    }

    /**
     * Creates and binds a row for every inserted item at once, unlike AndroidX, which makes rows
     * only for the items on screen and recycles them.
     */
    public void addRows(int positionStart, int itemCount) {
        for (int position = positionStart; position < positionStart + itemCount; position++) {
            ItemHolder holder = adapter.createHolder(rows);
            adapter.bindHolder(holder, position);
            rows.addView(holder.itemView, position);
        }
    }

    @Override
    protected void onScrollChanged(int left, int top, int oldLeft, int oldTop) {
        super.onScrollChanged(left, top, oldLeft, oldTop);
        for (ScrollListener listener : scrollListeners) {
            listener.onScrolled(this, left - oldLeft, top - oldTop);
        }
    }
}
