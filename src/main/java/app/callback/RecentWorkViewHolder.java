/*
 * Row holder for RecentWorkAdapter that keeps the row's data binding and the click function, with
 * the binding's root as its item view.
 */
package app.callback;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.MaterialItemBindingBase;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class RecentWorkViewHolder extends RecyclerView.ViewHolder {
    public static final int NONE = 0;

    public final MaterialItemBindingBase binding;
    public final Function1 itemClick;

    public RecentWorkViewHolder(
        MaterialItemBindingBase binding, Function1 itemClick) {
        super(binding.getRoot());
        // itemClick must not be null; binding is used by the super call before this check.
        Intrinsics.checkNotNullParameter(itemClick, "itemClick");
        this.binding = binding;
        this.itemClick = itemClick;
    }
}
