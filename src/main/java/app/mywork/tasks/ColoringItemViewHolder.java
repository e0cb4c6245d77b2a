/*
 * Holds one coloring row's binding together with the two click callbacks that
 * WorkItemClickListener invokes for it, and makes the binding's root view the holder's item view.
 */
package app.mywork.tasks;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.AbstractTextImageBinding;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function3;
import kotlin.Unit;
import templates.FilePaths;

// 点击事件：在 WorkItemClickListener clickType 中
// 在 viewBinding 对象调用 setter 方法（binding.setSecondaryClickListener(...)）绑定 onBindViewHolder
public final class ColoringItemViewHolder extends RecyclerView.ViewHolder {
    public final AbstractTextImageBinding binding;
    public final Function3<? super View, ? super FilePaths, ? super Integer, Unit> itemClick;    // 点击事件的实现由外部提供
    /**
     * Called by listeners built with a clickType other than 0, which onBindViewHolder uses for the
     * secondary listener.
     */
    public final Function3<? super View, ? super FilePaths, ? super Integer, Unit> itemMoreClick;

    public ColoringItemViewHolder(AbstractTextImageBinding textImageItemBinding,
                                  Function3<? super View, ? super FilePaths, ? super Integer, Unit> function3,
                                  Function3<? super View, ? super FilePaths, ? super Integer, Unit> function32) {
        super(textImageItemBinding.getRoot());
        // Null callbacks throw here, so the adapter's itemClick and itemMoreClick must be assigned
        // before RecyclerView creates any holder.
        Intrinsics.checkNotNullParameter(function3, "itemClick");
        Intrinsics.checkNotNullParameter(function32, "itemMoreClick");
        this.binding = textImageItemBinding;
        this.itemClick = function3;
        this.itemMoreClick = function32;
    }
}
