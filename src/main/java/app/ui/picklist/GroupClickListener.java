/*
 * Click listener that forwards a tap on a group row to the holder's itemClickCallback, passing the
 * row's icon view, the position captured when the row was bound, and the group.
 */
package app.ui.picklist;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import app.binding.ItemBaseBinding;

import com.dradenex.coloring.crossstitch.model.Group;
import kotlin.jvm.internal.Intrinsics;

public final class GroupClickListener implements View.OnClickListener {
    public final ItemBaseBinding binding;
    public final GroupViewHolder holder;
    public final Group item;
    public final int position;

    public GroupClickListener(GroupViewHolder groupViewHolder, ItemBaseBinding itemBaseBinding, int i, Group group) {
        this.holder = groupViewHolder;
        this.binding = itemBaseBinding;
        this.position = i;
        this.item = group;
    }

    @Override
    public final void onClick(View view) {
        // Each captured field is checked for null first and throws if one is missing. The icon,
        // the boxed position and the group then go to the callback in that order.
        GroupViewHolder groupViewHolder = this.holder;
        Intrinsics.checkNotNullParameter(groupViewHolder, "this$0");
        ItemBaseBinding itemBaseBinding = this.binding;
        Intrinsics.checkNotNullParameter(itemBaseBinding, "$this_apply");
        Group group = this.item;
        Intrinsics.checkNotNullParameter(group, "$item");
        AppCompatImageView appCompatImageView = itemBaseBinding.iconView;
        Intrinsics.checkNotNullExpressionValue(appCompatImageView, "img");
        groupViewHolder.itemClickCallback.invoke(appCompatImageView, Integer.valueOf(this.position), group);
    }
}
