package app.ui.picklist;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.AbstractBannerBinding;

/**
 * Holder for a single picture row; clicks go to the PictureClickListener passed in at
 * construction.
 */
public final class PictureViewHolder extends RecyclerView.ViewHolder {
    public final AbstractBannerBinding binding;
    public final PictureClickListener pictureListener;

    public PictureViewHolder(AbstractBannerBinding abstractBannerBinding, PictureClickListener pictureClickListener) {
        super(abstractBannerBinding.e);
        qe.b_2.m(pictureClickListener, "pictureClickListener");
        this.binding = abstractBannerBinding;
        this.pictureListener = pictureClickListener;
    }
}
