/*
 * Item decoration that pads every list item by the same spacing on all four sides.
 */
package coloring.gallery;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import util.CommonUtils;

public final class SpacingItemDecoration extends RecyclerView.ItemDecoration {
    public final int spacing;

    public SpacingItemDecoration(int i) {
        this.spacing = i;
    }

    @Override
    public final void getItemOffsets(Rect rect, View view, RecyclerView recyclerView, RecyclerView.State state) {
        CommonUtils.checkNotNullParameter(rect, "outRect");
        CommonUtils.checkNotNullParameter(view, "view");
        CommonUtils.checkNotNullParameter(recyclerView, "parent");
        CommonUtils.checkNotNullParameter(state, "state");
        // The base call leaves all offsets at zero, and a view with no adapter position keeps
        // those zeros.
        super.getItemOffsets(rect, view, recyclerView, state);
        RecyclerView.ViewHolder holder = recyclerView.getChildViewHolder(view);
        if (holder == null || holder.getAbsoluteAdapterPosition() == -1) {
            return;
        }
        // Neighbouring items each add their own margin, so spacing 8 gives a 16 gap between items
        // and 8 at the list edges.
        rect.top = this.spacing;
        rect.bottom = this.spacing;
        rect.left = this.spacing;
        rect.right = this.spacing;
    }
}
