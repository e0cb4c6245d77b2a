/*
 * Holds an in-list ad row: the binding's linear-layout root is the item view, and the binding is
 * kept so the template view can be reached on bind.
 */
package app.gallery;

import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import viewbinding.ListAdBinding;

public final class ListAdViewHolder extends RecyclerView.ViewHolder {
    public final ListAdBinding binding;

    public ListAdViewHolder(ListAdBinding listAdBinding) {
        super((LinearLayout) listAdBinding.rootView);
        this.binding = listAdBinding;
    }
}
