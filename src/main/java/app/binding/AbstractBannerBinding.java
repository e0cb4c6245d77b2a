/*
 * Abstract base that stores the banner pager view from an inflated layout, after passing the root
 * view to the parent constructor with a null first argument and zero.
 */
package app.binding;

import android.view.View;

import com.zhpan.bannerview.BannerViewPager;

public abstract class AbstractBannerBinding extends r2.m_2 {

    public static final int DEFAULT_FLAG = 0;
    public final BannerViewPager bannerViewPager;

    public AbstractBannerBinding(View view,
                                    BannerViewPager bannerViewPager) {
        super(null, view, 0);

        this.bannerViewPager = bannerViewPager;
    }


}
