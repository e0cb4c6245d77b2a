// Stand-in for zhpan's BannerViewPager (not served here).
package com.zhpan.bannerview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.viewpager2.widget.ViewPager2;

import java.util.List;

import we.a_2;

/** A banner: a horizontal ViewPager2 over the adapter's pages. */
public class BannerViewPager extends FrameLayout {
    private final ViewPager2 pager;
    private a_2 adapter;

    public BannerViewPager(Context context) {
        this(context, null);
    }

    public BannerViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        pager = new ViewPager2(context);
        addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public BannerViewPager setAdapter(a_2 adapter) {
        this.adapter = adapter;
        pager.setAdapter(adapter);
        return this;
    }

    /** Shows the data as pages, from the first. */
    public void create(List<?> data) {
        if (adapter == null) {
            setAdapter(new a_2());
        }
        adapter.data.clear();
        adapter.data.addAll(data);
        adapter.notifyDataSetChanged();
        pager.setCurrentItem(0, false);
    }

    public int getCurrentItem() {
        return pager.getCurrentItem();
    }
}
