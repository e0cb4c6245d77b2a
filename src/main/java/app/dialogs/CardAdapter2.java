/*
 * Shows a list of cards, each inflated from the card_item layout as a MaterialCardView that holds
 * one ImageView. onCreateViewHolder builds the binding and the holder and passes each holder the
 * click function fixed in the constructor. onBindViewHolder sets the image's colour filter from
 * the item's own flag, then gives the item's drawable resource to Coil, which loads it into that
 * ImageView in the background.
 */
package app.dialogs;

import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.functions.Function1;
import coil.ImageLoader;
import coil.Coil;
import coil.request.ImageRequest;
import viewbinding.ListAdBinding;
import kotlin.jvm.internal.Intrinsics;
import app.ui2.DiffCallback;
import viewutils.ViewBindingUtils;
import com.dradenex.coloring.crossstitch.R;
import com.google.android.material.card.MaterialCardView;

public final class CardAdapter2 extends ListAdapter {
    public final Function1 itemClick;

    public CardAdapter2() {
        // Which submitted list entries count as the same item or as changed is decided by
        // DiffCallback built with 3, not by this adapter.
        super(new DiffCallback(3));
        // The callback comes from a static field, so every instance of this adapter hands the same
        // SimpleCallback.onDialogItem to its holders instead of taking one from a caller.
        this.itemClick = SimpleCallback.onDialogItem;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        CardViewHolder holder = (CardViewHolder) viewHolder;
        CardItem2 item = (CardItem2) getItem(position);
        Intrinsics.checkNotNull(item);
        boolean own = item.own;
        ListAdBinding cardItemBinding = holder.binding;
        // Holders are recycled, so the filter has to be set in both branches. Clearing it for
        // owned cards removes a grayscale filter left by an earlier bind of an unowned card.
        if (!own) {
            // Cards that are not owned yet are shown in grayscale
            ImageView cardView = (ImageView) cardItemBinding.container;
            ColorMatrix matrix = new ColorMatrix();
            matrix.setSaturation(0.0F);
            cardView.setColorFilter(new ColorMatrixColorFilter(matrix));
        } else {
            ((ImageView) cardItemBinding.container).setColorFilter(null);
        }
        ImageView imageView = (ImageView) cardItemBinding.container;
        Intrinsics.checkNotNullExpressionValue(imageView, "card");
        ImageLoader imageLoader = Coil.imageLoader(imageView.getContext());
        ImageRequest.Builder requestBuilder = new ImageRequest.Builder(imageView.getContext());
        // The item's resource id is the data and the ImageView is the target. enqueue returns at
        // once, and the picture appears when loading finishes.
        requestBuilder.data(item.cardResId);
        requestBuilder.target(imageView);
        ImageRequest request = requestBuilder.build();
        imageLoader.enqueue(request);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.card_item, parent, false);
        int id = R.id.card;
        // findChildViewById returns null when the inflated layout has no view with the card id.
        // That case skips the return and ends in the exception below, which names the missing
        // resource.
        ImageView imageView = (ImageView) ViewBindingUtils.findChildViewById(id, view);
        if (imageView != null) {
            MaterialCardView cardView = (MaterialCardView) view;
            // The root card view is passed twice, together with the found ImageView and 19 as the
            // first argument. The holder keeps this binding so that onBindViewHolder can reach the
            // image.
            return new CardViewHolder(new ListAdBinding(19, cardView, imageView, cardView), this.itemClick);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
