package app.ui.picklist;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import app.binding.ItemBaseBinding;

import com.dradenex.coloring.crossstitch.model.Group;

/**
 * Per-row click handler that passes the row's icon view, the position captured at bind time and
 * the group to the holder's callback.
 */
public final class GroupClickListener implements View.OnClickListener {
    public final ItemBaseBinding binding;
    public final GroupViewHolder holder;
    public final Group item;
    public final int position;

    public GroupClickListener(GroupViewHolder groupViewHolder, ItemBaseBinding itemBaseBinding, int i, Group group) {
        this.holder = groupViewHolder;
        this.binding = itemBaseBinding;
        // Each bind creates a new listener, so this position is the one from the latest bind.
        this.position = i;
        this.item = group;
    }

    @Override
    public final void onClick(View view) {
        GroupViewHolder groupViewHolder = this.holder;
        qe.b_2.m(groupViewHolder, "this$0");
        ItemBaseBinding itemBaseBinding = this.binding;
        qe.b_2.m(itemBaseBinding, "$this_apply");
        Group group = this.item;
        qe.b_2.m(group, "$item");
        AppCompatImageView appCompatImageView = itemBaseBinding.iconView;
        qe.b_2.l(appCompatImageView, "img");
        groupViewHolder.itemClickCallback.invoke(appCompatImageView, Integer.valueOf(this.position), group);
    }
}
