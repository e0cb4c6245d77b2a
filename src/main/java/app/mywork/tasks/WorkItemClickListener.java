/*
 * Click listener for a coloring row that forwards the clicked view, the FilePaths item captured at
 * bind time and its position to the holder's callbacks. ColoringItemAdapter uses type 0 for the
 * primary listener and type 1 for the secondary one.
 */
package app.mywork.tasks;

import android.view.View;

import templates.FilePaths;

public final class WorkItemClickListener implements View.OnClickListener {

    public final int clickType;
    public final ColoringItemViewHolder viewHolder;
    public final FilePaths item;
    public final int position;

    public WorkItemClickListener(ColoringItemViewHolder coloringItemViewHolder, FilePaths filePaths, int i, int clickType) {
        this.clickType = clickType;
        this.viewHolder = coloringItemViewHolder;
        this.item = filePaths;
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
