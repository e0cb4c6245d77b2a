/*
 * Shows the user's saved pictures, one mypic_item row per GalleryItem. onCreateViewHolder inflates
 * the row and builds a holder with the two callbacks current at that moment. onBindViewHolder sets
 * the title to the item's path and attaches primary and secondary click forwarders for that
 * position. It also shows the second image only for a locked item when the user is not VIP.
 */
package app.gallery;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.AbstractDualClickBinding;
import app.binding.PriceImageBinding;
import app.ui2.DiffCallback;

import kotlin.jvm.internal.Intrinsics;

import com.dradenex.coloring.crossstitch.KnittingApp;
import com.dradenex.coloring.crossstitch.R;

import r2.m_2;

import kotlin.jvm.functions.Function3;

import app.items.GalleryItem;

import viewutils.ViewBindingUtils;

public final class MyPicAdapter extends ListAdapter {
    /**
     * Both callbacks must be set before the first row is created, because MyPicViewHolder rejects
     * null; reassigning them later only reaches holders created afterwards.
     */
    public Function3 onItemClick;
    public Function3 onItemMoreClick;

    public MyPicAdapter(DiffCallback diffCallback) {
        super(diffCallback);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        AbstractDualClickBinding abstractDualClickBindingK = (AbstractDualClickBinding) m_2.e(LayoutInflater.from(viewGroup.getContext()), R.layout.mypic_item, viewGroup, false, null);
        Intrinsics.checkNotNullExpressionValue(abstractDualClickBindingK, "inflate(...)");
        // Gives the row's binding a lifecycle owner found from the parent view, so its bound
        // values can follow that lifecycle.
        abstractDualClickBindingK.setLifecycleOwner(ViewBindingUtils.findLifecycleOwner(viewGroup));
        return new MyPicViewHolder(abstractDualClickBindingK, this.onItemClick, this.onItemMoreClick);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        Intrinsics.checkNotNullParameter(viewHolder, "holder");
        GalleryItem galleryItem = (GalleryItem) getItem(i);
        MyPicViewHolder myPicViewHolder = (MyPicViewHolder) viewHolder;
        Intrinsics.checkNotNull(galleryItem);
        AbstractDualClickBinding abstractDualClickBinding = myPicViewHolder.binding;
        // set the title variable and schedule a rebind
        PriceImageBinding dualClickBindingImpl = (PriceImageBinding) abstractDualClickBinding;
        dualClickBindingImpl.text = galleryItem.path;
        synchronized (dualClickBindingImpl) {
            dualClickBindingImpl.mDirtyFlags |= 2L;
        }
        dualClickBindingImpl.notifyPropertyChanged(10);
        dualClickBindingImpl.j();
        // Two forwarders per row: action 0 routes to onItemClick and action 1 to onItemMoreClick,
        // both with this position.
        abstractDualClickBinding.setPrimaryClickListener(new ItemClickListener(myPicViewHolder, galleryItem, i, 0));
        abstractDualClickBinding.setSecondaryClickListener(new ItemClickListener(myPicViewHolder, galleryItem, i, 1));
        // 8 is GONE and 0 is VISIBLE: an unlocked item or a VIP user hides the second image, while
        // a locked item for a non-VIP user shows it.
        abstractDualClickBinding.imageSecond.setVisibility(galleryItem.unlocked || KnittingApp.isVip ? 8 : 0);
        // Flushes the title and listeners now so a recycled row never shows the previous item's
        // values.
        abstractDualClickBinding.executePendingBindings();
    }
}
