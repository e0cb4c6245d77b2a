/*
 * List adapter for picture groups. onCreateViewHolder inflates the group item layout, ties it to
 * the parent's lifecycle owner and gives the holder the current click callback and the width.
 * onBindViewHolder fills in the name, cover, picture count and price caption, sizes a square icon
 * from the width and installs a GroupClickListener. The width is fixed for the adapter's life,
 * while a replaced itemClickCallback only reaches holders created later.
 */
package app.ui.picklist;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBinderMapperImpl;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.dradenex.coloring.crossstitch.KnittingApp;
import com.dradenex.coloring.crossstitch.R;
import com.dradenex.coloring.crossstitch.model.Group;

import app.binding.ItemBaseBinding;
import app.binding.MaskItemBinding;
import app.ui2.DiffCallback;

import viewutils.ViewBindingUtils;
import kotlin.jvm.internal.Intrinsics;

public final class GroupAdapter extends ListAdapter {
    /**
     * Width in pixels that each holder uses to size its icon; it is copied into every holder
     * created.
     */
    public final int columnWidth;
    public kotlin.jvm.functions.Function3 itemClickCallback;

    public GroupAdapter(int i) {
        super(new DiffCallback(11));
        this.columnWidth = i;
        this.itemClickCallback = NoOpPictureHandler.groupNoOp;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        Intrinsics.checkNotNullParameter(viewHolder, "holder");
        Object item = getItem(i);
        GroupViewHolder groupViewHolder = (GroupViewHolder) viewHolder;
        Intrinsics.checkNotNull(item);
        ItemBaseBinding binding = groupViewHolder.binding;
        Context context = binding.e.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
        String title = ((Group) item).displayName(context);
        MaskItemBinding maskItemBinding = (MaskItemBinding) binding;
        maskItemBinding.nameText = title;
        // Sets dirty bit 4 while holding the binding's lock, so the name change is not lost to a
        // concurrent update of the flags.
        synchronized (maskItemBinding) {
            maskItemBinding.mDirtyFlags |= 4L;
        }
        maskItemBinding.a(17);
        maskItemBinding.j();
        binding.setCoverPath(((Group) item).coverPath());
        binding.setDescription(((Group) item).getSize() + " " + binding.e.getResources().getString(R.string.pictures));
        // A price of zero or below hides the caption. A positive price is shown as plain digits,
        // e.g. 30 becomes "30".
        if (((Group) item).getPrice() > 0) {
            binding.setLabel(String.valueOf(((Group) item).getPrice()));
            // Restores a caption hidden by an earlier bind.
            binding.captionView.setVisibility(View.VISIBLE);
        } else {
            // GONE, so the caption takes no space.
            binding.captionView.setVisibility(View.GONE);
        }
        // three columns when they stay wide enough, otherwise two
        int dimensionPixelOffset = binding.e.getResources().getDimensionPixelOffset(R.dimen.dimen_8dp);
        // Three columns leave four gaps and two columns leave three. With an 8px gap and width
        // 600, (600-32)/3 = 189 is at least 180, so 189 is used. With width 500, 156 falls below
        // 180, so (500-24)/2 = 238 is used. Integer division truncates.
        int i2 = ((groupViewHolder.width - (dimensionPixelOffset * 4)) / 3) >= binding.e.getResources().getDimensionPixelOffset(R.dimen.dimen_180dp) ? (groupViewHolder.width - (dimensionPixelOffset * 4)) / 3 : (groupViewHolder.width - (dimensionPixelOffset * 3)) / 2;
        KnittingApp instance = KnittingApp.instance;
        // Height and width get the same value, so the icon is square.
        binding.iconView.getLayoutParams().height = i2;
        binding.iconView.getLayoutParams().width = i2;
        // The listener captures the adapter position at bind time, so it reports that position
        // until the row is bound again.
        binding.setOnClickListener(new GroupClickListener(groupViewHolder, binding, i, (Group) item));
        binding.c();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        LayoutInflater inflater = LayoutInflater.from(viewGroup.getContext());
        int initFlag = ItemBaseBinding.idToIndex;
        DataBinderMapperImpl mapper = r2.d_2.a;
        ItemBaseBinding instance = (ItemBaseBinding) r2.m_2.e(inflater, R.layout.group_item, viewGroup, false, null);
        Intrinsics.checkNotNullExpressionValue(instance, "inflate(...)");
        instance.k(ViewBindingUtils.findLifecycleOwner(viewGroup));
        return new GroupViewHolder(instance, this.itemClickCallback, this.columnWidth);
    }
}
