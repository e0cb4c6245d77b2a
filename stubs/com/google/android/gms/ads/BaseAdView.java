// Stand-in for Google Mobile Ads' BaseAdView (not served here).
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * A banner view. Nothing is fetched: a load puts a plain grey "Ad" label of the banner's height in
 * the view on the main thread.
 */
public abstract class BaseAdView extends FrameLayout {
    private AdSize adSize;
    private boolean destroyed;

    protected BaseAdView(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    public void loadAd(AdRequest request) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (destroyed) {
                return;
            }
            removeAllViews();
            TextView label = new TextView(getContext());
            label.setText("Ad");
            label.setGravity(Gravity.CENTER);
            label.setBackgroundColor(Color.LTGRAY);
            // Without a set size this uses BANNER; the real view throws when size or id is
            // missing.
            AdSize size = adSize != null ? adSize : AdSize.BANNER;
            addView(label, new LayoutParams(LayoutParams.MATCH_PARENT, size.getHeightInPixels(getContext())));
        });
    }

    public void pause() {
    }

    public void resume() {
    }

    public void destroy() {
        destroyed = true;
        removeAllViews();
    }
}
