/*
 * Row holder that bundles a recycler binding, an index, a picture click listener and a callback
 * for when the free-picture view attaches. All four are final and set once.
 */
package app.ui.picklist;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.RecyclerBindingBase;
import kotlin.jvm.internal.Intrinsics;

public final class FreePictureViewHolder extends RecyclerView.ViewHolder {
    public final kotlin.jvm.functions.Function2 attachCallback;
    public final RecyclerBindingBase binding;
    public final int index;
    public final PictureClickListener pictureListener;

    /**
     * A null listener or callback throws immediately. The binding's e view becomes the item view.
     */
    public FreePictureViewHolder(RecyclerBindingBase recyclerBindingBase, int i, PictureClickListener pictureClickListener, kotlin.jvm.functions.Function2 attachedCallback) {
        super(recyclerBindingBase.e);
        Intrinsics.checkNotNullParameter(pictureClickListener, "pictureClickListener");
        Intrinsics.checkNotNullParameter(attachedCallback, "onFreePicViewAttachedCallback");
        this.binding = recyclerBindingBase;
        this.index = i;
        this.pictureListener = pictureClickListener;
        this.attachCallback = attachedCallback;
    }
}
