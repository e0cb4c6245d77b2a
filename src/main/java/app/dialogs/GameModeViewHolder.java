/*
 * Keeps a game mode row's data binding and its click function. The binding's root view becomes the
 * holder's item view, and a null itemClick fails the check in the constructor.
 */
package app.dialogs;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.TextBinding;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class GameModeViewHolder extends RecyclerView.ViewHolder {
    public static final int DEFAULT_ID = 0;
    public final TextBinding binding;
    public final Function1 itemClick;

    public GameModeViewHolder(TextBinding binding, Function1 itemClick) {
        super(binding.getRoot());
        Intrinsics.checkNotNullParameter(itemClick, "itemClick");
        this.binding = binding;
        this.itemClick = itemClick;
    }
}
