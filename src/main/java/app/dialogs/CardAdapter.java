/*
 * Displays the daily sign-in rows of a RecyclerView from a list of CardItem, diffed by
 * ListAdapter. The view type depends only on the position: the first nine cells use the
 * bean-reward layout and later ones use the card-image layout. onCreateViewHolder inflates the
 * layout for that type, finds each child view by id and wraps them in a binding and a holder.
 * onBindViewHolder then casts the holder back by the same type and fills in the mask, clear mark,
 * day label, reward and checked state from the item. Every holder gets the same click function.
 */
package app.dialogs;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import coil.ImageLoader;
import coil.Coil;
import coil.request.ImageRequest;

import app.ui2.DiffCallback;

import com.dradenex.coloring.crossstitch.R;
import com.google.android.material.card.MaterialCardView;

import kotlin.jvm.functions.Function1;

import app.common.ActivityShareBinding;
import app.common.TransactionItemBinding;

import viewutils.ViewBindingUtils;

import kotlin.jvm.internal.Intrinsics;

public final class CardAdapter extends ListAdapter {
    /**
     * Fixed at construction to SimpleCallback.onRequestItem and passed unchanged to every holder;
     * nothing here replaces it.
     */
    public final Function1 clickListener = SimpleCallback.onRequestItem;

    public CardAdapter() {
        super(new DiffCallback(5));
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final int getItemViewType(int i) {
        // Decided by position, not by item contents: positions 0 to 8 give type 0, and 9 and above
        // give type 1. A ten-item list therefore shows nine bean cells and one card cell.
        return i < 9 ? 0 : 1;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        Intrinsics.checkNotNullParameter(viewHolder, "holder");
        CardItem cardItem = (CardItem) getItem(i);
        int itemViewType = getItemViewType(i);
        // Starts as View.GONE (8) on every bind and drops to VISIBLE (0) only when the item is
        // clear or incomplete, so rebinding a recycled cell always resets the mask.
        int i2 = 8;
        if (itemViewType == 0) {
            // This cast holds because onCreateViewHolder builds a MaterialCardViewHolder for every
            // type 0; the two methods must keep the same type mapping.
            MaterialCardViewHolder materialCardViewHolder = (MaterialCardViewHolder) viewHolder;
            Intrinsics.checkNotNull(cardItem);
            ActivityShareBinding activityShareBinding = materialCardViewHolder.binding;
            View view2 = (View) activityShareBinding.mask;
            boolean incomplete = cardItem.incomplete;
            boolean clear = cardItem.clear;
            if (clear || incomplete) {
                i2 = 0;
            }
            view2.setVisibility(i2);
            // Incomplete takes priority: an item that is both clear and incomplete gets the red
            // tint with alpha 48, not the white wash with alpha 96.
            if (incomplete) {
                ((View) activityShareBinding.mask).setBackgroundColor(Color.argb(48, 255, 0, 0));
            } else {
                ((View) activityShareBinding.mask).setBackgroundColor(Color.argb(96, 255, 255, 255));
            }
            View view3 = (View) activityShareBinding.clear;
            if (clear) {
                view3.setVisibility(0);
            } else {
                view3.setVisibility(8);
            }
            TextView textView = (TextView) activityShareBinding.day;
            // The numbered day label is always set first and is then replaced by the today string
            // when today is true, so a recycled cell never keeps an old today label.
            textView.setText(textView.getResources().getString(R.string.day, Integer.valueOf(cardItem.day)));
            if (cardItem.today) {
                ((TextView) activityShareBinding.day).setText(R.string.today);
            }
            ((TextView) activityShareBinding.beans).setText("+" + cardItem.beans);
            ((MaterialCardView) activityShareBinding.cardView).setChecked(cardItem.check);
            return;
        }
        // Type 1 repeats the mask and clear logic of type 0 but shows the card image instead of
        // the bean count.
        CardViewHolder2 cardViewHolder2 = (CardViewHolder2) viewHolder;
        Intrinsics.checkNotNull(cardItem);
        TransactionItemBinding transactionItemBinding = cardViewHolder2.binding;
        View view4 = (View) transactionItemBinding.mask;
        boolean incomplete2 = cardItem.incomplete;
        boolean clear2 = cardItem.clear;
        if (clear2 || incomplete2) {
            i2 = 0;
        }
        view4.setVisibility(i2);
        if (incomplete2) {
            ((View) transactionItemBinding.mask).setBackgroundColor(Color.argb(48, 255, 0, 0));
        } else {
            ((View) transactionItemBinding.mask).setBackgroundColor(Color.argb(96, 255, 255, 255));
        }
        View view5 = (View) transactionItemBinding.clear;
        if (clear2) {
            view5.setVisibility(0);
        } else {
            view5.setVisibility(8);
        }
        TextView textView2 = (TextView) transactionItemBinding.day;
        textView2.setText(textView2.getResources().getString(R.string.day, Integer.valueOf(cardItem.day)));
        ImageView imageView = (ImageView) transactionItemBinding.card;
        Intrinsics.checkNotNullExpressionValue(imageView, "card");
        Integer num = cardItem.cardResId;
        // Coil loads the boxed drawable resource id into the ImageView asynchronously; enqueue
        // returns at once, so the image may arrive after binding finishes.
        ImageLoader imageLoader = Coil.imageLoader(imageView.getContext());
        ImageRequest.Builder imageRequestBuilder = new ImageRequest.Builder(imageView.getContext());
        imageRequestBuilder.data(num);
        imageRequestBuilder.target(imageView);
        imageLoader.enqueue(imageRequestBuilder.build());
        if (cardItem.today) {
            ((TextView) transactionItemBinding.day).setText(R.string.today);
        }
        ((MaterialCardView) transactionItemBinding.cardView).setChecked(cardItem.check);
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        Function1 unaryFunction = this.clickListener;
        // Prefix for the error thrown when a required child view is absent from the inflated
        // layout.
        String str = "Missing required view with ID: ";
        if (i == 0) {
            View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.daily_sign_item2, viewGroup, false);
            // i2 is set to each id just before that id is looked up, so if a lookup returns null
            // the exception names the missing view.
            int i2 = R.id.beans;
            TextView textView = (TextView) ViewBindingUtils.findChildViewById(R.id.beans, inflate);
            if (textView != null) {
                i2 = R.id.beans_icon;
                ImageView imageView = (ImageView) ViewBindingUtils.findChildViewById(R.id.beans_icon, inflate);
                if (imageView != null) {
                    // The layout root is itself the card, so it fills both the root and cardView
                    // slots of the binding.
                    MaterialCardView materialCardView = (MaterialCardView) inflate;
                    i2 = R.id.clear;
                    ImageView imageView2 = (ImageView) ViewBindingUtils.findChildViewById(R.id.clear, inflate);
                    if (imageView2 != null) {
                        i2 = R.id.day;
                        TextView textView2 = (TextView) ViewBindingUtils.findChildViewById(R.id.day, inflate);
                        if (textView2 != null) {
                            i2 = R.id.mask;
                            View mask = ViewBindingUtils.findChildViewById(R.id.mask, inflate);
                            if (mask != null) {
                                ActivityShareBinding activityShareBinding = new ActivityShareBinding();
                                activityShareBinding.root = materialCardView;
                                activityShareBinding.beans = textView;
                                activityShareBinding.beansIcon = imageView;
                                activityShareBinding.cardView = materialCardView;
                                activityShareBinding.clear = imageView2;
                                activityShareBinding.day = textView2;
                                activityShareBinding.mask = mask;
                                return new MaterialCardViewHolder(activityShareBinding, unaryFunction);
                            }
                        }
                    }
                }
            }
            throw new NullPointerException(str.concat(inflate.getResources().getResourceName(i2)));
        }
        View inflate2 = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.daily_sign_item3, viewGroup, false);
        int i4 = R.id.card;
        ImageView imageView3 = (ImageView) ViewBindingUtils.findChildViewById(R.id.card, inflate2);
        if (imageView3 != null) {
            MaterialCardView materialCardView2 = (MaterialCardView) inflate2;
            i4 = R.id.clear;
            ImageView imageView4 = (ImageView) ViewBindingUtils.findChildViewById(R.id.clear, inflate2);
            if (imageView4 != null) {
                i4 = R.id.day;
                TextView textView3 = (TextView) ViewBindingUtils.findChildViewById(R.id.day, inflate2);
                if (textView3 != null) {
                    i4 = R.id.mask;
                    View mask2 = ViewBindingUtils.findChildViewById(R.id.mask, inflate2);
                    if (mask2 != null) {
                        // The card root is passed twice, as root and as card view, and the final
                        // argument 5 is handed on unchanged.
                        return new CardViewHolder2(new TransactionItemBinding(materialCardView2, imageView3, materialCardView2, imageView4, textView3, mask2, 5), unaryFunction);
                    }
                }
            }
        }
        throw new NullPointerException(str.concat(inflate2.getResources().getResourceName(i4)));
    }
}
