/*
 * View holder for one filter card, keeping the inflated binding and the click callback for the
 * adapter to use.
 */
package app.export;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

public final class FilterViewHolder extends RecyclerView.ViewHolder {
    public final Function3 itemClick;
    public static final int DEFAULT_TYPE = 0;
    public final FilterItemBinding binding;

    public FilterViewHolder(FilterItemBinding transactionItemBinding, Function3 function3) {
        super((MaterialCardView) transactionItemBinding.rootView);
        // A null itemClick throws here, so the adapter's callback must be set before any holder is
        // created.
        Intrinsics.checkNotNullParameter(function3, "itemClick");
        this.binding = transactionItemBinding;
        this.itemClick = function3;
    }

}
