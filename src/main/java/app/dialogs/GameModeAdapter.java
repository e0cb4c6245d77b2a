/*
 * Lists game mode choices as data-bound rows from game_mode2_item. Each bind copies one ModeOption
 * onto its row: enabled state, background, button text, badge visibility, a level name and three
 * texts. It also attaches a ClickHandler that holds the holder and the option. The click function
 * given to the constructor is passed to every holder the adapter creates.
 */
package app.dialogs;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.PlayBadgeBinding;
import app.binding.TextBinding;
import androidx.databinding.DataBindingUtil;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import app.ui2.ClickHandler;
import app.ui2.DiffCallback;
import viewutils.ViewBindingUtils;
import com.dradenex.coloring.crossstitch.R;

public final class GameModeAdapter extends ListAdapter {
    public final Function1 itemClick;
    /** Whether the player is VIP (set from the app state while the mode dialog shows). */
    public boolean isVip;

    public GameModeAdapter(TabSelectLambda itemClick) {
        super(new DiffCallback(4));
        this.itemClick = itemClick;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        GameModeViewHolder holder = (GameModeViewHolder) viewHolder;
        ModeOption item = (ModeOption) getItem(position);
        Intrinsics.checkNotNull(item);
        // Enabled state, click listener, background and text all go on the same countView. A
        // disabled option's button therefore does not respond to taps.
        holder.binding.countView.setEnabled(item.enable);
        holder.binding.countView.setOnClickListener(new ClickHandler(4, holder, item));
        holder.binding.countView.setBackgroundResource(item.bgResId);
        // Options with onlyForVip show the sub_title string on the button, and all other options
        // show play.
        if (item.onlyForVip) {
            holder.binding.countView.setText(R.string.sub_title);
        } else {
            holder.binding.countView.setText(R.string.play);
        }
        holder.binding.labelView.setBackgroundResource(item.bgResId);
        // GONE, not INVISIBLE, so that no space is kept for the badge when showBadge is false.
        holder.binding.titleView.setVisibility(item.showBadge ? View.VISIBLE : View.GONE);
        TextBinding binding = holder.binding;
        // The name is L followed by the level, so level 3 gives L3.
        String name = "L" + item.level;
        PlayBadgeBinding badgeBinding = (PlayBadgeBinding) binding;
        // The field is written directly, so the code sets dirty bit 2 under the binding's own lock
        // and raises property 16 by hand. Without those steps the new name would not reach the
        // view.
        badgeBinding.nameText = name;
        synchronized (badgeBinding) {
            badgeBinding.dirtyFlags |= 2L;
        }
        badgeBinding.notifyPropertyChanged(16);
        badgeBinding.j();
        binding.setTitle(item.colorNumText);
        binding.setDescription(item.stitchNumText);
        binding.setLabel(item.description);
        // Running pending bindings now applies all values during this bind instead of on a later
        // frame. This keeps a recycled row from briefly showing the option it showed before.
        binding.executePendingBindings();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        TextBinding inflate = (TextBinding) DataBindingUtil.inflate(inflater, R.layout.game_mode2_item, parent, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(...)");
        // With the lifecycle owner found from the parent, LiveData used in the row's bindings can
        // be observed.
        inflate.setLifecycleOwner(ViewBindingUtils.findLifecycleOwner(parent));
        return new GameModeViewHolder(inflate, this.itemClick);
    }
}
