/*
 * Binds a list of FilePaths items into rows inflated from the mywork_coloring_item layout.
 * onCreateViewHolder hands the adapter's itemClick and itemMoreClick callbacks to each new
 * ColoringItemViewHolder. onBindViewHolder wraps the current item and position into two
 * WorkItemClickListener objects, type 0 for the primary listener and type 1 for the secondary one,
 * so that clicks lead back to those callbacks. The DiffCallback passed to the constructor diffs
 * the list.
 */
package app.mywork.tasks;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.AbstractTextImageBinding;
import app.binding.TextImageItemBinding;
import kotlin.jvm.internal.Intrinsics;

import com.dradenex.coloring.crossstitch.R;

import kotlin.jvm.functions.Function3;
import kotlin.Unit;
import templates.FilePaths;
import app.ui2.DiffCallback;

public final class ColoringItemAdapter extends ListAdapter {
    /**
     * Both callbacks must be set before the first row is created. onCreateViewHolder copies them
     * into the holder, whose constructor throws on null, and a later change only reaches holders
     * created after it.
     */
    public Function3<? super View, ? super FilePaths, ? super Integer, Unit> itemClick;
    public Function3<? super View, ? super FilePaths, ? super Integer, Unit> itemMoreClick;

    public ColoringItemAdapter(@NonNull DiffCallback diffCallback) {
        super(diffCallback);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        FilePaths item = (FilePaths) getItem(position);
        ColoringItemViewHolder coloringItemViewHolder = (ColoringItemViewHolder) holder;
        Intrinsics.checkNotNull(item);
        // 直接的操作是绑定点击事件
        AbstractTextImageBinding binding = coloringItemViewHolder.binding;
        // The listener keeps this position, so the index passed to the callback is the one from
        // bind time until the row is bound again.
        WorkItemClickListener primaryClickListener = new WorkItemClickListener(coloringItemViewHolder, item, position, 0);
        TextImageItemBinding bindingImpl = (TextImageItemBinding) binding;
        bindingImpl.primaryClickListener = primaryClickListener;
        synchronized (bindingImpl) {
            bindingImpl.mDirtyFlags |= 1L;
        }
        bindingImpl.notifyPropertyChanged(1);
        bindingImpl.j();
        binding.setSecondaryClickListener(new WorkItemClickListener(coloringItemViewHolder, item, position, 1));
        binding.setText(item.getTitle());
        binding.executePendingBindings();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int i) {
        Intrinsics.checkNotNullParameter(parent, "parent");

        LayoutInflater from = LayoutInflater.from(parent.getContext());
        AbstractTextImageBinding inflate = (AbstractTextImageBinding) r2.m_2.e(from, R.layout.mywork_coloring_item, parent, false, null);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(...)");

        Function3<? super View, ? super FilePaths, ? super Integer, Unit> function3 = this.itemClick;
        Function3<? super View, ? super FilePaths, ? super Integer, Unit> function32 = this.itemMoreClick;
        return new ColoringItemViewHolder(inflate, function3, function32);

    }
}
