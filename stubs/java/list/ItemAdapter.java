// Stand-in for the list library's adapter: makes and binds the rows of a RecyclerView.
package list;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

public abstract class ItemAdapter {
    public RecyclerView recyclerView;

    public abstract int getItemCount();

    public abstract void bindHolder(ItemHolder holder, int position);

    public abstract ItemHolder createHolder(ViewGroup parent);

    public final void notifyItemRangeInserted(int positionStart, int itemCount) {
        if (recyclerView != null) {
            recyclerView.addRows(positionStart, itemCount);
        }
    }
}
