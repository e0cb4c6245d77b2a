/*
 * Row holder for a banner binding whose e view becomes the item view, keeping the picture click
 * listener for the adapter. The listener must be non-null, while the binding is not checked.
 */
package app.ui.picklist;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.AbstractBannerBinding;
import kotlin.jvm.internal.Intrinsics;

public final class PictureViewHolder extends RecyclerView.ViewHolder {
    public final AbstractBannerBinding binding;
    public final PictureClickListener pictureListener;

    public PictureViewHolder(AbstractBannerBinding abstractBannerBinding, PictureClickListener pictureClickListener) {
        super(abstractBannerBinding.e);
        Intrinsics.checkNotNullParameter(pictureClickListener, "pictureClickListener");
        this.binding = abstractBannerBinding;
        this.pictureListener = pictureClickListener;
    }
}
