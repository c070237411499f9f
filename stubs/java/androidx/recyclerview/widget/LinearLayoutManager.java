// Stand-in for AndroidX LinearLayoutManager: getChildCount() is the count of rows on screen, getItemCount()
// the item count, findFirstVisibleItemPosition() the first row on screen (-1 when none).
package androidx.recyclerview.widget;

import android.content.Context;
import android.view.View;

public class LinearLayoutManager {
    public RecyclerView recyclerView;

    public LinearLayoutManager(Context context) {
    }

    public int getChildCount() {
        int visible = 0;
        for (int i = 0; i < recyclerView.rows.getChildCount(); i++) {
            if (isOnScreen(recyclerView.rows.getChildAt(i))) {
                visible++;
            }
        }
        return visible;
    }

    public int getItemCount() {
        return recyclerView.getAdapter() == null ? 0 : recyclerView.getAdapter().getItemCount();
    }

    public int findFirstVisibleItemPosition() {
        for (int i = 0; i < recyclerView.rows.getChildCount(); i++) {
            if (isOnScreen(recyclerView.rows.getChildAt(i))) {
                return i;
            }
        }
        return -1;
    }

    private boolean isOnScreen(View row) {
        int top = recyclerView.getScrollY();
        return row.getBottom() > top && row.getTop() < top + recyclerView.getHeight();
    }
}
