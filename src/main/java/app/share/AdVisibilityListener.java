/*
 * Ad listener that shows the owning activity's banner once an ad has loaded.
 */
package app.share;

import android.view.View;

import com.google.android.gms.ads.AdListener;

public final class AdVisibilityListener extends AdListener {
    public final AdActivityBase activity;

    public AdVisibilityListener(AdActivityBase adActivityBase) {
        this.activity = adActivityBase;
    }

    @Override
    public final void onAdLoaded() {
        View view = this.activity.adView;
        // adView is nulled in onDestroy, so a load that finishes late does nothing; 0 is
        // View.VISIBLE.
        if (view != null) {
            view.setVisibility(0);
        }
    }
}
