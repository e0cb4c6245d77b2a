/*
 * A RecyclerView that declines to intercept a move whose dominant axis is one its layout manager
 * cannot scroll, so the gesture stays with whoever handles it next. The point of each ACTION_DOWN
 * is stored as the reference for that comparison, and without a layout manager the parent class
 * decides alone.
 */
package com.dradenex.coloring.crossstitch.ui.view;

import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;

public class OrientationAwareRecyclerView extends RecyclerView {

    public float lastDownX;
    public float lastDownY;

    @Override
    public final boolean onInterceptTouchEvent(MotionEvent e) {
        RecyclerView.LayoutManager layoutManager = this.getLayoutManager();
        if (layoutManager == null) {
            return super.onInterceptTouchEvent(e);
        } else {
            int action = e.getActionMasked();
            switch (action) {
                // 0, 1, 2 and 3 are MotionEvent ACTION_DOWN, ACTION_UP, ACTION_MOVE and
                // ACTION_CANCEL.
                case 0:
                    this.lastDownX = e.getX();
                    this.lastDownY = e.getY();
                    break;
                case 1:
                case 3:
                default:
                    break;
                case 2:
                    float x = e.getX();
                    float y = e.getY();
                    // Example: down at (100, 100) and a move to (130, 180) give dx 30 and dy 80,
                    // so the vertical check decides. When dx equals dy, the horizontal check is
                    // used.
                    float dx = Math.abs(x - this.lastDownX);
                    float dy = Math.abs(y - this.lastDownY);
                    // Don't intercept moves along an axis the layout manager can't scroll
                    if (!(dy > dx ? layoutManager.canScrollVertically() : layoutManager.canScrollHorizontally())) {
                        return false;
                    }
                    break;
            }

            return super.onInterceptTouchEvent(e);
        }
    }

    protected OrientationAwareRecyclerView() {
        super(null, null);
    }
}
