package app.dialogs;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;

import app.common.TransactionItemBinding;
import app.functions.UnaryFunction;
import app.runtime.Intrinsics;

/**
 * Holder for one card row. The binding root must be a MaterialCardView, and itemClick must not be
 * null.
 */
public final class CardViewHolder2 extends RecyclerView.ViewHolder {
    public final TransactionItemBinding binding;

    public CardViewHolder2(TransactionItemBinding binding, UnaryFunction itemClick) {
        super((MaterialCardView) binding.root);
        Intrinsics.checkNotNullParameter(itemClick, "itemClick");
        this.binding = binding;
    }
}
