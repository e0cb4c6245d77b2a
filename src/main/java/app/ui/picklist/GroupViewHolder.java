/*
 * Row holder that keeps a group item binding, the three-argument callback that GroupClickListener
 * invokes, and the width the adapter uses to size the icon. The callback must be non-null.
 */
package app.ui.picklist;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.ItemBaseBinding;
import kotlin.jvm.internal.Intrinsics;

public final class GroupViewHolder extends RecyclerView.ViewHolder {
    public final ItemBaseBinding binding;
    public final kotlin.jvm.functions.Function3 itemClickCallback;
    public final int width;

    public GroupViewHolder(ItemBaseBinding itemBaseBinding, kotlin.jvm.functions.Function3 clickCallback, int i) {
        super(itemBaseBinding.e);
        Intrinsics.checkNotNullParameter(clickCallback, "itemClickCallback");
        this.binding = itemBaseBinding;
        this.itemClickCallback = clickCallback;
        this.width = i;
    }
}
