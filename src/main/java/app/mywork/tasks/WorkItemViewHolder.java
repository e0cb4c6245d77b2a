/*
 * Holds one work row's binding together with the two callbacks that WorkClickListener invokes, and
 * makes the binding's root view the holder's item view.
 */
package app.mywork.tasks;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.WorkItemBindingBase;
import kotlin.jvm.internal.Intrinsics;
import com.dradenex.coloring.crossstitch.model.Work;
import kotlin.jvm.functions.Function3;
import kotlin.Unit;

// 点击事件：在 WorkClickListener clickType 中
// 在 viewBinding 对象调用 setter 方法（binding.setImageClickListener(...)）绑定 onBindViewHolder
public final class WorkItemViewHolder extends RecyclerView.ViewHolder {
    public final WorkItemBindingBase binding;
    public final Function3<? super View, ? super Work, ? super Integer, Unit> itemClick;    // 点击事件的实现由外部提供
    /**
     * Invoked for the image click, which WorkItemAdapter binds with type 1.
     */
    public final Function3<? super View, ? super Work, ? super Integer, Unit> itemMoreClick;

    public WorkItemViewHolder(WorkItemBindingBase binding,
                              Function3<? super View, ? super Work, ? super Integer, Unit> function3,
                              Function3<? super View, ? super Work, ? super Integer, Unit> function32) {
        super(binding.getRoot());
        // Null callbacks throw here, so WorkItemAdapter's two listeners must be assigned before
        // RecyclerView creates any holder.
        Intrinsics.checkNotNullParameter(function3, "itemClick");
        Intrinsics.checkNotNullParameter(function32, "itemMoreClick");
        this.binding = binding;
        this.itemClick = function3;
        this.itemMoreClick = function32;
    }
}
