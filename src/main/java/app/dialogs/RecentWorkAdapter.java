/*
 * Lists Work records in data-bound recent_work_item rows. onCreateViewHolder inflates each row,
 * ties its binding to the lifecycle owner found from the parent and gives every holder the
 * dispatch lambda from the constructor. onBindViewHolder builds label-plus-value spans from the
 * work's color count, size and progress. It pushes them and the two path strings into the binding,
 * then flushes the binding immediately.
 */
package app.dialogs;

import android.text.SpannableStringBuilder;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import app.ui2.ClickHandler;
import app.ui2.DiffCallback;
import app.binding.EditItemBinding;
import app.binding.MaterialItemBindingBase;
import androidx.databinding.DataBindingUtil;
import app.dispatch.DispatchLambda;

import com.dradenex.coloring.crossstitch.R;
import com.dradenex.coloring.crossstitch.model.Work;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import viewutils.ViewBindingUtils;

public final class RecentWorkAdapter extends ListAdapter {
    /**
     * Supplied at construction and shared by every row holder.
     */
    public final Function1 clickListener;

    public RecentWorkAdapter(DispatchLambda dispatchLambda) {
        super(new DiffCallback(6));
        this.clickListener = dispatchLambda;
    }

    /** Shows the picture's saved works (StartKnittingCoroutine hands them on when there are any). */
    public final void showWorks(java.util.List works) {
        submitList(works);
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        Intrinsics.checkNotNullParameter(viewHolder, "holder");
        Work work = (Work) getItem(i);
        ModeViewHolder modeViewHolder = (ModeViewHolder) viewHolder;
        Intrinsics.checkNotNull(work);
        // A new handler is installed on every bind, so a recycled row's button reports the work
        // now shown in it.
        modeViewHolder.binding.actionButton.setOnClickListener(new ClickHandler(5, modeViewHolder, work));
        String valueOf = String.valueOf(work.getColorCount());
        SpannableStringBuilder append = new SpannableStringBuilder().append(modeViewHolder.itemView.getResources().getString(R.string.max_num_colors));
        Intrinsics.checkNotNullExpressionValue(append, "append(...)");
        // StyleSpan(1) is Typeface.BOLD; its start is read after the label is appended, so only
        // the value is bold. If the label had 8 characters and the count were 24, both spans would
        // cover 8 to 10.
        StyleSpan styleSpan = new StyleSpan(1);
        int length = append.length();
        // A relative size of 1.0 leaves the text size unchanged.
        RelativeSizeSpan relativeSizeSpan = new RelativeSizeSpan(1.0f);
        int length2 = append.length();
        append.append((CharSequence) valueOf);
        // Flag 17 is SPAN_INCLUSIVE_EXCLUSIVE.
        append.setSpan(relativeSizeSpan, length2, append.length(), 17);
        append.setSpan(styleSpan, length, append.length(), 17);
        EditItemBinding editItemBinding = (EditItemBinding) modeViewHolder.binding;
        // Written straight into the field; dirty bit 2 is then set under the binding's lock and
        // property 3 is notified, so the next binding pass picks the value up.
        editItemBinding.detailSpan = append;
        synchronized (editItemBinding) {
            editItemBinding.dirtyFlags |= 2;
        }
        editItemBinding.notifyPropertyChanged(3);
        editItemBinding.j();
        // Size shown as width x height, for example 80x60.
        String str = work.getWidth() + "x" + work.getHeight();
        SpannableStringBuilder append2 = new SpannableStringBuilder().append(modeViewHolder.itemView.getResources().getString(R.string.num_stitches));
        Intrinsics.checkNotNullExpressionValue(append2, "append(...)");
        StyleSpan styleSpan2 = new StyleSpan(1);
        int length3 = append2.length();
        RelativeSizeSpan relativeSizeSpan2 = new RelativeSizeSpan(1.0f);
        int length4 = append2.length();
        append2.append((CharSequence) str);
        append2.setSpan(relativeSizeSpan2, length4, append2.length(), 17);
        append2.setSpan(styleSpan2, length3, append2.length(), 17);
        modeViewHolder.binding.setTitleSpan(append2);
        // Progress value followed by a percent sign, for example 45%.
        String str2 = work.getProgress() + "%";
        SpannableStringBuilder append3 = new SpannableStringBuilder().append(modeViewHolder.itemView.getResources().getString(R.string.progress));
        Intrinsics.checkNotNullExpressionValue(append3, "append(...)");
        StyleSpan styleSpan3 = new StyleSpan(1);
        int length5 = append3.length();
        RelativeSizeSpan relativeSizeSpan3 = new RelativeSizeSpan(1.0f);
        int length6 = append3.length();
        append3.append((CharSequence) str2);
        append3.setSpan(relativeSizeSpan3, length6, append3.length(), 17);
        append3.setSpan(styleSpan3, length5, append3.length(), 17);
        modeViewHolder.binding.setDetailSpan(append3);
        modeViewHolder.binding.setButtonText(work.getPicPath());
        modeViewHolder.binding.setTitle(work.getKnittingPath());
        // Applies pending bindings now rather than on the next frame, so the row never draws with
        // the previous work's values.
        modeViewHolder.binding.executePendingBindings();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        MaterialItemBindingBase materialItemBindingBase = (MaterialItemBindingBase) DataBindingUtil.inflate(LayoutInflater.from(viewGroup.getContext()), R.layout.recent_work_item, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(materialItemBindingBase, "inflate(...)");
        // The lifecycle owner found from the parent means LiveData used in the layout is observed
        // with that owner's lifecycle.
        materialItemBindingBase.setLifecycleOwner(ViewBindingUtils.findLifecycleOwner(viewGroup));
        return new ModeViewHolder(materialItemBindingBase, this.clickListener);
    }
}
