/*
 * Lists pictures in picture_layout rows, setting each binding's content-description variable to an
 * image path. For a coloring picture it searches the shared StorageManager's works for a record
 * with the same name and uses that record's image path. Otherwise, or when no record matches, it
 * uses the picture's absolute source path. Each bind also installs a click listener built from the
 * holder, the picture and the position, then flushes the binding.
 */
package app.gallery;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.ImageItemBindingBase;
import app.binding.ImageItemBindingImpl;
import app.callbacks.PictureClickListener;
import app.ui2.DiffCallback;

import kotlin.jvm.internal.Intrinsics;

import com.dradenex.coloring.crossstitch.R;
import com.dradenex.coloring.crossstitch.model.Picture;
import com.dradenex.coloring.crossstitch.ui.gallery.PictureListViewModel;

import r2.m_2;

import kotlin.jvm.functions.Function3;

import templates.FilePaths;
import templates.StorageManager;

import viewutils.ViewBindingUtils;

import java.util.Iterator;

public final class PictureListAdapter extends ListAdapter {
    /**
     * Starts as ClickKindHandler.PICTURE_CLICK; each holder copies the value it sees in
     * onCreateViewHolder, so reassigning it only affects rows created later.
     */
    public Function3 itemClick;
    public final PictureListViewModel viewModel;

    public PictureListAdapter(PictureListViewModel pictureListViewModel) {
        super(new DiffCallback(8));
        Intrinsics.checkNotNullParameter(pictureListViewModel, "viewModel");
        this.viewModel = pictureListViewModel;
        this.itemClick = ClickKindHandler.PICTURE_CLICK;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        ImageItemBindingBase imageItemBindingBaseK = (ImageItemBindingBase) m_2.e(LayoutInflater.from(viewGroup.getContext()), R.layout.picture_layout, viewGroup, false, null);
        Intrinsics.checkNotNullExpressionValue(imageItemBindingBaseK, "inflate(...)");
        imageItemBindingBaseK.setLifecycleOwner(ViewBindingUtils.findLifecycleOwner(viewGroup));
        return new PictureViewHolder(imageItemBindingBaseK, this.viewModel, this.itemClick);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        Intrinsics.checkNotNullParameter(viewHolder, "holder");
        Picture picture = (Picture) getItem(i);
        PictureViewHolder pictureViewHolder = (PictureViewHolder) viewHolder;
        Intrinsics.checkNotNull(picture);
        ImageItemBindingBase imageItemBindingBase = pictureViewHolder.binding;
        // Set first as the default; the coloring branch below can replace it with the stored
        // record's image path.
        imageItemBindingBase.setContentDescription(picture.getAbsoluteSrcPath());
        if (picture.isColoringPic()) {
            // a coloring picture shows the image of the stored record with its name, if there is one
            StorageManager storageManager = StorageManager.instance;
            String name = picture.getName();
            FilePaths match = null;
            // Linear scan over the shared works: the first record whose name equals the picture's
            // name wins, so duplicate names resolve to the earliest entry.
            Iterator iterator = storageManager.works.iterator();
            while (iterator.hasNext()) {
                FilePaths candidate = (FilePaths) iterator.next();
                if (candidate.name.equals(name)) {
                    match = candidate;
                    break;
                }
            }
            if (match != null) {
                imageItemBindingBase.setContentDescription(match.imagePath());
            } else {
                imageItemBindingBase.setContentDescription(picture.getAbsoluteSrcPath());
            }
        } else {
            imageItemBindingBase.setContentDescription(picture.getAbsoluteSrcPath());
        }
        // set the click listener variable and schedule a rebind
        ImageItemBindingImpl imageItemBindingImpl = (ImageItemBindingImpl) imageItemBindingBase;
        // The listener keeps position i from this bind, so a click reports the position the row
        // had when it was last bound.
        imageItemBindingImpl.clickListener = new PictureClickListener(pictureViewHolder, picture, i, 1);
        synchronized (imageItemBindingImpl) {
            imageItemBindingImpl.dirtyFlags |= 1L;
        }
        imageItemBindingImpl.notifyPropertyChanged(1);
        imageItemBindingImpl.j();
        // Applies the path and listener now so a recycled row shows the new picture immediately.
        imageItemBindingBase.executePendingBindings();
    }
}
