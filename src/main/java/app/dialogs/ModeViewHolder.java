/*
 * Keeps a mode row's MaterialItemBindingBase binding and its click function. The binding's root
 * view becomes the item view, and a null click function fails the Intrinsics check with a
 * NullPointerException when the holder is built.
 */
package app.dialogs;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.MaterialItemBindingBase;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ModeViewHolder extends RecyclerView.ViewHolder {
    public static final int DEFAULT_ID = 0;
    public final MaterialItemBindingBase binding;
    public final Function1 itemClick;

    public ModeViewHolder(MaterialItemBindingBase binding, Function1 itemClick) {
        super(binding.getRoot());
        Intrinsics.checkNotNullParameter(itemClick, "itemClick");
        this.binding = binding;
        this.itemClick = itemClick;
    }
}
