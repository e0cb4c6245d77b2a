/*
 * Lets its first child grow as tall as its content needs at the frame's full width, and clears any
 * scale or vertical shift on that child after each measure.
 */
package com.dradenex.coloring.crossstitch.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

public class SignFrameLayout extends FrameLayout {
    public SignFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        // If the height spec is zero, or there are no children, or the first child has a measured
        // height of zero, the pass ends with the normal FrameLayout size.
        if(height == 0 || getChildCount() <= 0 ) return;

        View firstChild = getChildAt(0);
        if(firstChild == null) return;

        int childHeight = firstChild.getMeasuredHeight();
        if(childHeight == 0) return;

        // re-measure the first child at full width and let this layout wrap its new height
        firstChild.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY), MeasureSpec.UNSPECIFIED);
        int measuredHeight = firstChild.getMeasuredHeight();
        // Params are rewritten only when the unconstrained height differs from the earlier one.
        // The frame is switched to wrap content so its parent sizes it around that height.
        if(measuredHeight != childHeight) {
            firstChild.getLayoutParams().height = measuredHeight;
            getLayoutParams().height = LayoutParams.WRAP_CONTENT;
        }
        firstChild.setScaleX(1);
        firstChild.setScaleY(1);
        firstChild.setTranslationY(0);
    }
}
