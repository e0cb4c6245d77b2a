package app.dialogs;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.MaterialItemBindingBase;
import app.functions.UnaryFunction;
import app.runtime.Intrinsics;

/**
 * Holds one mode row's binding and its click callback. itemClick must not be null or the
 * constructor throws.
 */
public final class ModeViewHolder extends RecyclerView.ViewHolder {
    public static final int DEFAULT_ID = 0;
    public final MaterialItemBindingBase binding;
    public final UnaryFunction itemClick;

    public ModeViewHolder(MaterialItemBindingBase binding, UnaryFunction itemClick) {
        super(binding.root);
        Intrinsics.checkNotNullParameter(itemClick, "itemClick");
        this.binding = binding;
        this.itemClick = itemClick;
    }
}
