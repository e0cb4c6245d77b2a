/*
 * Holds a row whose root view is the MaterialCardView in a TransactionItemBinding. The binding is
 * kept for later binds, and the click function passed in must not be null.
 */
package app.dialogs;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;

import app.common.TransactionItemBinding;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class CardViewHolder2 extends RecyclerView.ViewHolder {
    public final TransactionItemBinding binding;

    public CardViewHolder2(TransactionItemBinding binding, Function1 itemClick) {
        super((MaterialCardView) binding.root);
        Intrinsics.checkNotNullParameter(itemClick, "itemClick");
        this.binding = binding;
    }
}
