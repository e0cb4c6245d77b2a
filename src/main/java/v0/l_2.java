package v0;

import android.view.ViewTreeObserver;

import app.share.AdActivityBase;
import com.dradenex.coloring.crossstitch.R;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;

/**
 * Layout listener of the banner container (kind 1, AdActivityBase): on the first layout with the
 * ad view in place, sizes an adaptive banner to the container's width and loads it once.
 */
public final class l_2 implements ViewTreeObserver.OnGlobalLayoutListener {
    private final Object target;
    private final int kind;

    public l_2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onGlobalLayout() {
        AdActivityBase activity = (AdActivityBase) target;
        // With no ad view, there is nothing to load yet.
        if (activity.adLoaded || activity.adView == null) {
            return;
        }
        // Set before loading, so later layout passes return at once.
        activity.adLoaded = true;
        float density = activity.getResources().getDisplayMetrics().density;
        int width = activity.getAdContainer().getWidth();
        // The width is 0 until the container is measured, so the screen width stands in.
        if (width == 0) {
            width = activity.getResources().getDisplayMetrics().widthPixels;
        }
        // The adaptive size takes dp. For example, 1080 px at density 2.625 is 411 dp.
        activity.adView.setAdSize(AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(activity, (int) (width / density)));
        activity.adView.setAdUnitId(activity.getString(R.string.admob_banner_id));
        activity.adView.loadAd(new AdRequest.Builder().build());
    }
}
