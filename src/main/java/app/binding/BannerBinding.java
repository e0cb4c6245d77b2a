/*
 * Concrete binding for a layout whose one bound view, slot 0 of the array built from the root, is
 * the banner pager. It has no variables: the constructor sets one dirty bit, d() reports it until
 * b() resets the flags to zero, and no view values are pushed.
 */
package app.binding;

import android.view.View;

import com.dradenex.coloring.crossstitch.R;
import com.zhpan.bannerview.BannerViewPager;

public final class BannerBinding extends AbstractBannerBinding {

    public long mDirtyFlags = -1L;

    public BannerBinding(View view) {
        super(view,
                (BannerViewPager) r2.m_2.g(view, 1, null)[0]);

        this.bannerViewPager.setTag(null);
        view.setTag(R.id.dataBinding, this);

        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        j();
    }

    @Override
    public final boolean d() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void b() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public final boolean h(int localFieldId, int fieldId, Object object) {
        return false;
    }


}
