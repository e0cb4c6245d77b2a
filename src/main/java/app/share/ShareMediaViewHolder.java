/*
 * Row holder for the share list. It keeps the row's view binding and the callback that
 * ShareOptionsPresenter wires to the row's click.
 */
package app.share;

import androidx.recyclerview.widget.RecyclerView;
import app.binding.ViewBindingHolder;
import kotlin.jvm.internal.Intrinsics;

public final class ShareMediaViewHolder extends RecyclerView.ViewHolder {
    public static final int DEFAULT_TYPE = 0;
    public final ViewBindingHolder binding;
    public final kotlin.jvm.functions.Function1 onItemClick;
    public ShareMediaViewHolder(ViewBindingHolder binding, kotlin.jvm.functions.Function1 onItemClick) {
        super(binding.getRoot());
        // The binding's root becomes the item view, and a null callback throws here.
        Intrinsics.checkNotNullParameter(onItemClick, "onItemClick");
        this.binding=binding;
        this.onItemClick=onItemClick;
    }
}
