/*
 * Click listener for a work row that forwards the clicked view, the Work captured at bind time and
 * its position to one of the holder's two callbacks. WorkItemAdapter uses type 0 for the row and
 * type 1 for the image.
 */
package app.mywork.tasks;

import android.view.View;

import com.dradenex.coloring.crossstitch.model.Work;

public final class WorkClickListener implements View.OnClickListener {

    public final int clickType;
    public final WorkItemViewHolder viewHolder;
    public final Work item;
    public final int position;

    public WorkClickListener(WorkItemViewHolder workItemViewHolder, Work work, int i, int clickType) {
        this.clickType = clickType;
        this.viewHolder = workItemViewHolder;
        this.item = work;
        this.position = i;
    }

    @Override
    public void onClick(View view) {
        // 通过 switch 选择点击分支，但实现逻辑没有区别，无非是对外部接口的调用不同 itemClick 与 itemMoreClick
        switch (clickType) {
            case 0:
                viewHolder.itemClick.invoke(view, item, position);
                break;
            default:
                viewHolder.itemMoreClick.invoke(view, item, position);
                break;
        }
    }
}
