/*
 * Holder for a native ad row. The binding's root, cast to MyNativeAdView, becomes the item view,
 * so a root of any other type throws ClassCastException.
 */
package app.ui.picklist;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.NativeAdBinding;

import com.dradenex.coloring.crossstitch.ui.view.MyNativeAdView;

public final class NativeAdViewHolder extends RecyclerView.ViewHolder {
    public final NativeAdBinding binding;

    public NativeAdViewHolder(NativeAdBinding binding2) {
        super((MyNativeAdView) binding2.root);
        this.binding = binding2;
    }
}
