package pager;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

/** Shrinks and fades the palette pages beside the current one. */
public final class PagerTransformer implements ViewPager2.PageTransformer {
    @Override
    public void transformPage(View page, float position) {
        // Position 0 is the centred page, and beyond one page away the effect stops growing. For
        // example, at 0.5 the scale is 0.925 and the alpha 0.75; at 1 or more they are 0.85 and
        // 0.5.
        float scale = 1 - Math.min(1, Math.abs(position)) * 0.15f;
        page.setScaleX(scale);
        page.setScaleY(scale);
        page.setAlpha(1 - Math.min(1, Math.abs(position)) * 0.5f);
    }
}
