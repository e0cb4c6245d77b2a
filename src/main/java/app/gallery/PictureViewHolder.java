/*
 * Holds one picture row binding and the click callback passed in by PictureListAdapter; the view
 * model is checked for null but not stored.
 */
package app.gallery;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.ImageItemBindingBase;

import kotlin.jvm.internal.Intrinsics;

import com.dradenex.coloring.crossstitch.ui.gallery.PictureListViewModel;

import kotlin.jvm.functions.Function3;

public final class PictureViewHolder extends RecyclerView.ViewHolder {
    public final ImageItemBindingBase binding;
    public final Function3 itemClick;
    /**
     * Equals RecyclerView's default view type of 0, which every picture row gets because
     * PictureListAdapter does not override getItemViewType.
     */
    public static final int TYPE_PICTURE = 0;

    public PictureViewHolder(ImageItemBindingBase imageItemBindingBase, PictureListViewModel pictureListViewModel, Function3 function3) {
        super(imageItemBindingBase.e);
        // Both the view model and the callback must be non-null.
        Intrinsics.checkNotNullParameter(pictureListViewModel, "viewModel");
        Intrinsics.checkNotNullParameter(function3, "itemClick");
        this.binding = imageItemBindingBase;
        this.itemClick = function3;
    }
}
