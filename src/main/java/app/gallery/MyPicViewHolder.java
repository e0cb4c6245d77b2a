/*
 * Holds one saved-picture row binding together with the two callbacks that ItemClickListener
 * calls: itemClick for the primary click and itemMoreClick for the secondary one. Both are fixed
 * when the holder is created and reused on every rebind.
 */
package app.gallery;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.AbstractDualClickBinding;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function3;

public final class MyPicViewHolder extends RecyclerView.ViewHolder {
    public final AbstractDualClickBinding binding;
    public final Function3 itemClick;
    public final Function3 itemMoreClick;

    public MyPicViewHolder(AbstractDualClickBinding abstractDualClickBinding, Function3 function3, Function3 function32) {
        super(abstractDualClickBinding.e);
        // Both callbacks are required; a null one throws here.
        Intrinsics.checkNotNullParameter(function3, "itemClick");
        Intrinsics.checkNotNullParameter(function32, "itemMoreClick");
        this.binding = abstractDualClickBinding;
        this.itemClick = function3;
        this.itemMoreClick = function32;
    }
}
