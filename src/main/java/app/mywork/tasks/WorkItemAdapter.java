/*
 * Binds a list of Work items into rows inflated from mywork_item, and gives each new
 * WorkItemViewHolder the adapter's two click callbacks. Each bind attaches a type 0 listener to
 * the row and a type 1 listener to the image. It also picks an icon by colour count and shows a
 * badge of L plus a difficulty computed from the picture size and colour count.
 */
package app.mywork.tasks;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.WorkItemBindingBase;
import app.binding.WorkItemBindingImpl;
import kotlin.jvm.internal.Intrinsics;

import com.dradenex.coloring.crossstitch.R;
import com.dradenex.coloring.crossstitch.model.Work;

import kotlin.jvm.functions.Function3;
import kotlin.Unit;
import app.ui2.DiffCallback;

@SuppressLint("ResourceType")
public final class WorkItemAdapter extends ListAdapter {

    /**
     * Both listeners must be set before the first row is created, because the holder constructor
     * throws on null and holders keep the values they were built with.
     */
    public Function3<? super View, ? super Work, ? super Integer, Unit> mOnItemClickListener;
    public Function3<? super View, ? super Work, ? super Integer, Unit> mOnItemMoreClickListener;

    public WorkItemAdapter(@NonNull DiffCallback diffCallback) {
        super(diffCallback);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {//当 item 滑动到屏幕时候就会执行了
        Intrinsics.checkNotNullParameter(holder, "holder");
        Work work = (Work) getItem(position);
        WorkItemViewHolder workItemViewHolder = (WorkItemViewHolder) holder;
        Intrinsics.checkNotNull(work);

        WorkItemBindingBase binding = workItemViewHolder.binding;
        int difficult = 0;
        WorkClickListener rootClickListener = new WorkClickListener(workItemViewHolder, work, position, 0);
        WorkItemBindingImpl bindingImpl = (WorkItemBindingImpl) binding;
        bindingImpl.rootClickListener = rootClickListener;
        synchronized (bindingImpl) {
            bindingImpl.dirtyFlags |= 8L;
        }
        bindingImpl.notifyPropertyChanged(1);
        bindingImpl.j();
        // A colour count up to 32 uses ripple_free_bg, 33 to 64 uses ripple_purple_bg and anything
        // above uses ripple_sub_button_bg. The badge below uses the same thresholds.
        binding.setIconResId(work.getColorCount() <= 32 ? Integer.valueOf(R.drawable.ripple_free_bg)
                : work.getColorCount() <= 64 ? Integer.valueOf(R.drawable.ripple_purple_bg)
                : Integer.valueOf(R.drawable.ripple_sub_button_bg));

        // The size part is 12 if either side is at least 320, 9 if either side reaches 240, 6 if
        // either side reaches 200, 3 if either side reaches 160, and otherwise 0. The larger side
        // decides, so 250 by 100 gives 9.
        if (work.getHeight() < 320 && work.getWidth() < 320) {
            if (work.getHeight() < 240 && work.getWidth() < 240) {
                if (work.getHeight() < 200 && work.getWidth() < 200) {
                    if (work.getHeight() >= 160 || work.getWidth() >= 160) difficult = 3;
                } else {
                    difficult = 6;
                }
            } else {
                difficult = 9;
            }
        } else {
            difficult = 12;
        }

        TextView badgeView = binding.badgeView;
        // Adds 1, 2 or 3 by colour count, so badges run from L1 to L15. For example, 250 by 100
        // with 40 colours gives 9 + 2 = L11, and 100 by 100 with 20 colours gives L1.
        if (work.getColorCount() <= 32) {
            difficult = difficult + 1;
        } else if (work.getColorCount() <= 64) {
            difficult = difficult + 2;
        } else {
            difficult = difficult + 3;
        }
        badgeView.setText("L" + difficult);
        binding.setImageClickListener(new WorkClickListener(workItemViewHolder, work, position, 1));
        binding.setSubtitle(work.getPicPath());
        binding.setTitle(work.getKnittingPath());
        // Runs last so all the values set above are applied in this bind, before the recycled row
        // is shown.
        binding.executePendingBindings();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int i) {
        Intrinsics.checkNotNullParameter(parent, "parent");

        LayoutInflater from = LayoutInflater.from(parent.getContext());
        WorkItemBindingBase inflate = (WorkItemBindingBase) r2.m_2.e(from, R.layout.mywork_item, parent, false, null);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(...)");

        Function3<? super View, ? super Work, ? super Integer, Unit> function3 = this.mOnItemClickListener;
        Function3<? super View, ? super Work, ? super Integer, Unit> function32 = this.mOnItemMoreClickListener;
        return new WorkItemViewHolder(inflate, function3, function32);

    }
}
