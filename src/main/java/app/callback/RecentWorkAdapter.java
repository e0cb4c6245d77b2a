/*
 * RecyclerView list adapter that shows one button per saved work, labelled with its title. Rows
 * come from submitted FilePaths lists compared with the DiffCallback. Each row's button gets a
 * ClickHandler built from its holder and item, and the click function passed in is handed to every
 * holder.
 */
package app.callback;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.dradenex.coloring.crossstitch.R;

import app.binding.MaterialItemBindingBase;
import androidx.databinding.DataBindingUtil;
import app.dispatch.DispatchLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import templates.FilePaths;
import app.ui2.ClickHandler;
import app.ui2.DiffCallback;
import viewutils.ViewBindingUtils;

public final class RecentWorkAdapter extends ListAdapter {
    public final Function1 onItemClick;

    public RecentWorkAdapter(DispatchLambda onItemClick) {
        super(new DiffCallback(17));
        this.onItemClick = onItemClick;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");

        // getItem must return a non-null FilePaths at this position; a null item throws before
        // anything is bound.
        FilePaths file = (FilePaths) getItem(position);
        RecentWorkViewHolder recentHolder = (RecentWorkViewHolder) holder;
        Intrinsics.checkNotNull(file);

        MaterialItemBindingBase binding = recentHolder.binding;
        ClickHandler clickHandler = new ClickHandler(11, recentHolder, file);
        binding.actionButton.setOnClickListener(clickHandler);
        binding.setButtonText(file.getTitle());
        // Applies the text change now rather than on the next frame, so a recycled row never shows
        // the previous title.
        binding.executePendingBindings();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        MaterialItemBindingBase binding = DataBindingUtil.inflate(
                inflater, R.layout.recent_work_item, parent, false);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(...)");
        // The lifecycle owner is looked up from the parent view so the row's bindings follow it.
        binding.setLifecycleOwner(ViewBindingUtils.findLifecycleOwner(parent));
        return new RecentWorkViewHolder(binding, this.onItemClick);
    }
}
