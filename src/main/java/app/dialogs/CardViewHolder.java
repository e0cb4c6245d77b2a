/*
 * RecyclerView holder keeping the list-item view binding, whose root MaterialCardView becomes the
 * item view.
 */
package app.dialogs;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;

import viewbinding.ListAdBinding;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class CardViewHolder extends RecyclerView.ViewHolder {
    public final ListAdBinding binding;

    public CardViewHolder(ListAdBinding binding, Function1 itemClick) {
        super((MaterialCardView) binding.rootView);
        // A null itemClick throws at construction, before the binding is stored.
        Intrinsics.checkNotNullParameter(itemClick, "itemClick");
        this.binding = binding;
    }
}
