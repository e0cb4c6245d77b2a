/*
 * Holder extending we.b_2 that keeps the click binding and passes the binding's e view to the
 * superclass constructor.
 */
package app.ui.picklist;

import android.util.SparseArray;

import app.binding.AbstractClickBinding;

public final class ItemViewHolder extends we.b_2 {
    public final AbstractClickBinding binding;

    public ItemViewHolder(AbstractClickBinding abstractClickBinding) {
        super(abstractClickBinding.e);
        new SparseArray<>();
        this.binding = abstractClickBinding;
    }
}
