/*
 * Shows FilterItem entries as cards in a RecyclerView, with ListAdapter diffing them through the
 * given DiffCallback. onCreateViewHolder inflates the card layout, looks up its four child views
 * and wraps them with the click callback. onBindViewHolder fills a card from the item at that
 * position, including its lock icon and selected stroke.
 */
package app.export;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import viewutils.ViewBindingUtils;
import app.callbacks.ItemClickListener;
import app.ui2.DiffCallback;
import binding.BindingAdapters;
import com.dradenex.coloring.crossstitch.R;
import com.google.android.material.card.MaterialCardView;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

public final class FilterAdapter extends ListAdapter {
    /**
     * Must be assigned before the first holder is created, because each FilterViewHolder receives
     * it and its constructor throws on null.
     */
    public Function3 itemClick;

    public FilterAdapter(DiffCallback diffCallback) {
        super(diffCallback);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        Intrinsics.checkNotNullParameter(viewHolder, "holder");
        Object item = getItem(i);
        FilterViewHolder filterViewHolder = (FilterViewHolder) viewHolder;
        Intrinsics.checkNotNull(item);
        FilterItem filterItem = (FilterItem) item;
        // The click listener built below captures the holder, the item and the position at bind
        // time.
        FilterItemBinding binding = filterViewHolder.binding;
        ((LinearLayout) binding.itemLayout).setOnClickListener(new ItemClickListener(filterViewHolder, filterItem, i, 3));
        ((ImageView) binding.iconView).setImageResource(filterItem.iconResId);
        ((ImageView) binding.lockView).setVisibility(filterItem.premium ? View.VISIBLE : View.GONE);
        ((TextView) binding.titleView).setText(filterItem.title);
        ((MaterialCardView) binding.cardView).setChecked(filterItem.checked);
        // Checked cards get a 2 dp stroke and unchecked ones none, so a recycled card never keeps
        // an old highlight.
        if (filterItem.checked) {
            ((MaterialCardView) binding.cardView).setStrokeWidth(BindingAdapters.dpToPx(2));
        } else {
            ((MaterialCardView) binding.cardView).setStrokeWidth(0);
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        LayoutInflater from = LayoutInflater.from(viewGroup.getContext());
        View inflate = from.inflate(R.layout.filter_item, viewGroup, false);
        MaterialCardView root = (MaterialCardView) inflate;
        int id = R.id.icon;
        // id is set to each view's ID before its lookup, so on failure it names the first missing
        // view.
        ImageView imageView = (ImageView) ViewBindingUtils.findChildViewById(R.id.icon, inflate);
        if (imageView != null) {
            id = R.id.icon_lock;
            ImageView imageView2 = (ImageView) ViewBindingUtils.findChildViewById(R.id.icon_lock, inflate);
            if (imageView2 != null) {
                id = R.id.itemView;
                LinearLayout linearLayout = (LinearLayout) ViewBindingUtils.findChildViewById(R.id.itemView, inflate);
                if (linearLayout != null) {
                    id = R.id.textView;
                    TextView textView = (TextView) ViewBindingUtils.findChildViewById(R.id.textView, inflate);
                    if (textView != null) {
                        // One binding object carries all four looked-up views, with the root card
                        // filling two slots.
                        FilterItemBinding adapter = new FilterItemBinding(root, root, imageView, imageView2, linearLayout, textView, 6);
                        return new FilterViewHolder(adapter, itemClick);
                    }
                }
            }
        }
        // This is reached only when a lookup returned null; the message ends with the resource
        // name of that ID.
        String str = "Missing required view with ID: ";
        String msg = str.concat(inflate.getResources().getResourceName(id));
        throw new NullPointerException(msg);
    }
}
