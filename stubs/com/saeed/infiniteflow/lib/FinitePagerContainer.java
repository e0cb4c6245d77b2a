// Stands in for the outside pager container com.saeed.infiniteflow.lib.FinitePagerContainer (not served):
// a frame around a ViewPager2 that applies a page transformer to it.
package com.saeed.infiniteflow.lib;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.viewpager2.widget.ViewPager2;

/** A frame holding a ViewPager2; the transformer is handed to the pager inside. */
public class FinitePagerContainer extends FrameLayout {
    public FinitePagerContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setPagerTransformer(ViewPager2.PageTransformer transformer) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof ViewPager2) ((ViewPager2) child).setPageTransformer(transformer);
        }
    }
}
