/*
 * Holds a row whose root view is the MaterialCardView in an ActivityShareBinding. The binding is
 * kept for later binds, and the click function must not be null when the holder is built.
 */
package app.dialogs;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;

import app.common.ActivityShareBinding;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class MaterialCardViewHolder extends RecyclerView.ViewHolder {
    public final ActivityShareBinding binding;

    public MaterialCardViewHolder(ActivityShareBinding binding, Function1 itemClick) {
        super((MaterialCardView) binding.root);
        Intrinsics.checkNotNullParameter(itemClick, "itemClick");
        this.binding = binding;
    }
}
