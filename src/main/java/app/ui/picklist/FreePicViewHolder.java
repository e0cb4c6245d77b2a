/*
 * Row holder pairing a picture item binding with the click callback the adapter hands over at
 * creation. The binding's e view is the item view, and the callback must be non-null.
 */
package app.ui.picklist;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.ImageItemBaseBinding;
import kotlin.jvm.internal.Intrinsics;

public final class FreePicViewHolder extends RecyclerView.ViewHolder {
    public static final int VIEW_TYPE = 0;
    public final ImageItemBaseBinding binding;
    public final kotlin.jvm.functions.Function2 itemClickCallback;

    public FreePicViewHolder(ImageItemBaseBinding imageItemBaseBinding, kotlin.jvm.functions.Function2 clickCallback) {
        super(imageItemBaseBinding.e);
        Intrinsics.checkNotNullParameter(clickCallback, "itemClickCallback");
        this.binding = imageItemBaseBinding;
        this.itemClickCallback = clickCallback;
    }
}
