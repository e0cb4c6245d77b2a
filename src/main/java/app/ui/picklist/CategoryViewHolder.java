/*
 * Row holder that keeps a group-list binding, an index and two listeners together so an adapter
 * can reach them when it binds the row. All four fields are final and set once, in the
 * constructor.
 */
package app.ui.picklist;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.GroupListBaseBinding;
import app.gallery.CategoryClickListener;
import kotlin.jvm.internal.Intrinsics;

public final class CategoryViewHolder extends RecyclerView.ViewHolder {
    public static final int VIEW_TYPE = 0;
    public final GroupListBaseBinding binding;
    public final int index;
    public final PictureClickListener categoryListener;
    public final CategoryClickListener itemListener;

    /**
     * The binding's e view becomes the row's item view. Both listeners are checked for null and
     * throw at once if missing, but the binding itself is not checked here.
     */
    public CategoryViewHolder(GroupListBaseBinding groupListBaseBinding, int i, PictureClickListener pictureClickListener, CategoryClickListener itemClickListener) {
        super(groupListBaseBinding.e);
        Intrinsics.checkNotNullParameter(pictureClickListener, "categorySelectListener");
        Intrinsics.checkNotNullParameter(itemClickListener, "itemClickListener");
        this.binding = groupListBaseBinding;
        this.index = i;
        this.categoryListener = pictureClickListener;
        this.itemListener = itemClickListener;
    }
}
