/*
 * List adapter for pictures, with three hooks. onCreateViewHolder inflates the freepic item layout
 * into a binding tied to the parent's lifecycle owner and wraps it with the current default
 * callback. onBindViewHolder sets a click handler and pushes the picture's path into the binding.
 * onViewAttachedToWindow reports the first row to pictureBoundListener each time that row
 * attaches.
 */
package app.ui.picklist;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBinderMapperImpl;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.dradenex.coloring.crossstitch.R;
import com.dradenex.coloring.crossstitch.model.Picture;

import app.binding.ImageItemBaseBinding;
import app.binding.MaskImageBinding;
import app.ui2.ClickHandler;
import app.ui2.DiffCallback;

import viewutils.ViewBindingUtils;
import kotlin.jvm.internal.Intrinsics;

public final class FreePicAdapter extends ListAdapter {
    /**
     * Read only when a holder is created, so reassigning it reaches holders created afterwards,
     * not existing ones. It starts as IgnoredPictureListener.NO_OP.
     */
    public kotlin.jvm.functions.Function2 defaultCallback;
    public final kotlin.jvm.functions.Function2 pictureBoundListener;

    public FreePicAdapter(kotlin.jvm.functions.Function2 attachedCallback) {
        super(new DiffCallback(12));
        this.pictureBoundListener = attachedCallback;
        this.defaultCallback = IgnoredPictureListener.NO_OP;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        Intrinsics.checkNotNullParameter(viewHolder, "holder");
        Object item = getItem(i);
        FreePicViewHolder freePicViewHolder = (FreePicViewHolder) viewHolder;
        Intrinsics.checkNotNull(item);
        // A new handler is built on every bind, so a recycled row's click refers to the picture
        // now at this position, not the one it showed before.
        freePicViewHolder.itemView.setOnClickListener(new ClickHandler(8, freePicViewHolder, (Picture) item));
        ImageItemBaseBinding binding = freePicViewHolder.binding;
        binding.e.getResources().getDimensionPixelOffset(R.dimen.dimen_4dp);
        Picture picture = (Picture) item;
        // Prefers the work path when there is one and falls back to the absolute source path, so a
        // picture with no work path shows its source image.
        String workPath = picture.getWorkPath() != null ? picture.getWorkPath() : picture.getAbsoluteSrcPath();
        MaskImageBinding maskImageBinding = (MaskImageBinding) binding;
        maskImageBinding.text = workPath;
        // Sets dirty bit 1 while holding the binding's lock, so a concurrent change to mDirtyFlags
        // cannot overwrite it.
        synchronized (maskImageBinding) {
            maskImageBinding.mDirtyFlags |= 1L;
        }
        maskImageBinding.a(10);
        maskImageBinding.j();
        binding.c();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        LayoutInflater inflater = LayoutInflater.from(viewGroup.getContext());
        int initFlag = ImageItemBaseBinding.DEFAULT_VALUE;
        DataBinderMapperImpl mapper = r2.d_2.a;
        ImageItemBaseBinding instance = (ImageItemBaseBinding) r2.m_2.e(inflater, R.layout.home_freepic_item, viewGroup, false, null);
        Intrinsics.checkNotNullExpressionValue(instance, "inflate(...)");
        instance.k(ViewBindingUtils.findLifecycleOwner(viewGroup));
        return new FreePicViewHolder(instance, this.defaultCallback);
    }

    @Override
    public void onViewAttachedToWindow(RecyclerView.ViewHolder viewHolder) {
        Intrinsics.checkNotNullParameter(viewHolder, "holder");
        // Only the row at layout position 0 triggers the callback, and it reads item 0 from the
        // current list rather than the holder's own item. It fires again each time that row is
        // reattached.
        if (viewHolder.getLayoutPosition() == 0) {
            Object item = getItem(0);
            View view = viewHolder.itemView;
            Intrinsics.checkNotNullExpressionValue(view, "itemView");
            Intrinsics.checkNotNull(item);
            this.pictureBoundListener.invoke(view, (Picture) item);
        }
    }
}
