/*
 * Handles a click on one context-menu item by passing the holder's current adapter position and
 * the chosen MenuItem to the adapter's clickListener. All three action codes run identical code,
 * so the choice can only be told apart by the MenuItem itself, such as its id.
 */
package app.ui2;

import android.view.MenuItem;

import app.callback.HistoryListener;

import kotlin.jvm.internal.Intrinsics;

public final class MenuClickListener implements MenuItem.OnMenuItemClickListener {
    /**
     * Holds 0, 1 or 2, as given by ContextMenuListener for New, Edit and Delete; any other value
     * takes the default branch.
     */
    public final int action;
    public final ColorPagerAdapter adapter;
    public final SwatchViewHolder holder;

    public MenuClickListener(ColorPagerAdapter colorPagerAdapter, SwatchViewHolder swatchViewHolder, int i) {
        this.action = i;
        this.adapter = colorPagerAdapter;
        this.holder = swatchViewHolder;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem menuItem) {
        switch (this.action) {
            case 0:
                ColorPagerAdapter colorPagerAdapter = this.adapter;
                Intrinsics.checkNotNullParameter(colorPagerAdapter, "this$0");
                SwatchViewHolder swatchViewHolder = this.holder;
                Intrinsics.checkNotNullParameter(swatchViewHolder, "$holder");
                Intrinsics.checkNotNullParameter(menuItem, "it");
                HistoryListener historyListener = colorPagerAdapter.clickListener;
                if (historyListener != null) {
                    // The position is read at click time, so it reflects moves since binding. It
                    // is RecyclerView.NO_POSITION (-1) if the holder is no longer bound.
                    historyListener.onMenuItemSelected(swatchViewHolder.getBindingAdapterPosition(), menuItem);
                    break;
                }
                break;
            case 1:
                ColorPagerAdapter colorPagerAdapter2 = this.adapter;
                Intrinsics.checkNotNullParameter(colorPagerAdapter2, "this$0");
                SwatchViewHolder swatchViewHolder2 = this.holder;
                Intrinsics.checkNotNullParameter(swatchViewHolder2, "$holder");
                Intrinsics.checkNotNullParameter(menuItem, "it");
                HistoryListener historyListener2 = colorPagerAdapter2.clickListener;
                if (historyListener2 != null) {
                    historyListener2.onMenuItemSelected(swatchViewHolder2.getBindingAdapterPosition(), menuItem);
                    break;
                }
                break;
            default:
                ColorPagerAdapter colorPagerAdapter3 = this.adapter;
                Intrinsics.checkNotNullParameter(colorPagerAdapter3, "this$0");
                SwatchViewHolder swatchViewHolder3 = this.holder;
                Intrinsics.checkNotNullParameter(swatchViewHolder3, "$holder");
                Intrinsics.checkNotNullParameter(menuItem, "it");
                HistoryListener historyListener3 = colorPagerAdapter3.clickListener;
                if (historyListener3 != null) {
                    historyListener3.onMenuItemSelected(swatchViewHolder3.getBindingAdapterPosition(), menuItem);
                    break;
                }
                break;
        }
        // Always reports the click as consumed, even when no listener is set, so the hosting
        // Activity or Fragment's onContextItemSelected is not called for it.
        return true;
    }
}
