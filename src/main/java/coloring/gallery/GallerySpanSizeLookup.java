/*
 * Tells the grid how many columns each position spans, asking the fragment's adapter for the
 * item's view type on every call.
 */
package coloring.gallery;

import androidx.recyclerview.widget.GridLayoutManager;

import com.dradenex.coloring.explore.UserArtworkListFragment;

public final class GallerySpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
    public final UserArtworkListFragment fragment;
    public final GridLayoutManager layoutManager;

    public GallerySpanSizeLookup(UserArtworkListFragment userArtworkListFragment, GridLayoutManager gridLayoutManager) {
        this.fragment = userArtworkListFragment;
        this.layoutManager = gridLayoutManager;
    }

    @Override
    public final int getSpanSize(int i) {
        Integer num;
        ArtworkAdapter artworkAdapter = this.fragment.adapter;
        // Before the fragment has an adapter, every position takes one span. With a span count of
        // 3, a type 1 item takes 3 and any other item takes 1.
        if (artworkAdapter != null) {
            num = artworkAdapter.getItemViewType(i);
        } else {
            num = null;
        }
        // View type 1 takes the whole row.
        return (num != null && num.intValue() == 1) ? this.layoutManager.getSpanCount() : 1;
    }
}
