/*
 * Holds one category card: its data binding, the view model whose repository supplies the group's
 * stored state, and the click listener. CategoryAdapter reads and replaces observedState on each
 * bind, so only the currently bound group drives the card.
 */
package app.gallery;

import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.PhotoItemBaseBinding;

import kotlin.jvm.internal.Intrinsics;

import com.dradenex.coloring.crossstitch.ui.gallery.CategoryViewModel;

public final class CategoryViewHolder extends RecyclerView.ViewHolder {
    public final PhotoItemBaseBinding binding;
    public final CategoryClickListener itemClickListener;
    public final CategoryViewModel viewModel;
    /** The group state this row observes, so a rebind stops observing the previous group. */
    public LiveData observedState;
    /**
     * View type that CategoryAdapter.getItemViewType returns for every group whose id is 0 or
     * more.
     */
    public static final int TYPE_CATEGORY = 0;

    public CategoryViewHolder(PhotoItemBaseBinding photoItemBaseBinding, CategoryViewModel categoryViewModel, CategoryClickListener categoryClickListener) {
        super(photoItemBaseBinding.e);
        // Both arguments are required; a null one throws.
        Intrinsics.checkNotNullParameter(categoryViewModel, "viewModel");
        Intrinsics.checkNotNullParameter(categoryClickListener, "itemClickListener");
        this.binding = photoItemBaseBinding;
        this.viewModel = categoryViewModel;
        this.itemClickListener = categoryClickListener;
    }
}
