/*
 * Holds a native ad row in the category list: the binding's root, cast to the native ad view type,
 * becomes the item view, and the binding is kept for binding ads later.
 */
package app.gallery;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.NativeAdBinding;

import com.dradenex.coloring.crossstitch.ui.view.MyNativeAdView;

public final class AdViewHolder extends RecyclerView.ViewHolder {
    public final NativeAdBinding binding;

    public AdViewHolder(NativeAdBinding nativeAdBinding) {
        super((MyNativeAdView) nativeAdBinding.root);
        this.binding = nativeAdBinding;
    }
}
