package app.dialogs;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;

import app.common.ActivityShareBinding;
import app.functions.UnaryFunction;
import app.runtime.Intrinsics;

/**
 * Holder for one card row. The binding root must be a MaterialCardView, and itemClick must not be
 * null.
 */
public final class MaterialCardViewHolder extends RecyclerView.ViewHolder {
    public final ActivityShareBinding binding;

    public MaterialCardViewHolder(ActivityShareBinding binding, UnaryFunction itemClick) {
        super((MaterialCardView) binding.root);
        Intrinsics.checkNotNullParameter(itemClick, "itemClick");
        this.binding = binding;
    }
}
