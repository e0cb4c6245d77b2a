/*
 * Base activity for screens that carry a banner ad. Subclasses supply the ad container through
 * getAdContainer and call initAds to start ads. Once adView is set, its pause, resume and destroy
 * calls follow the activity's own lifecycle methods below.
 */
package app.share;

import android.os.Bundle;
import android.view.ViewGroup;

import androidx.lifecycle.LiveData;

import app.ads.AdManager;
import app.dispatch.DispatchLambda;
import app.observers.CallbackObserver;
import com.dradenex.coloring.crossstitch.KnittingApp;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.BaseAdView;

public abstract class AdActivityBase extends BaseActivity {
    public boolean adLoaded;

    public AdView adView;

    public AdActivityBase(int layoutId) {
        super(layoutId);
    }

    public abstract ViewGroup getAdContainer();

    /**
     * VIP users skip all ad setup. Otherwise the shared AdManager is initialized and the
     * ads-blocked flag is observed. The observer is tied to this activity as lifecycle owner, so
     * it stops delivering once the activity is destroyed.
     */
    public final void initAds() {
        if (KnittingApp.isVip) {
            return;
        }
        AdManager.getInstance().initialize();
        LiveData<Boolean> liveData = KnittingApp.adsBlockedLiveData;
        DispatchLambda dispatchLambda = new DispatchLambda(this, 18);
        liveData.observe(this, new CallbackObserver(7, dispatchLambda));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The ad is destroyed before the field is cleared, and then the container is emptied.
        // getAdContainer is called even when no ad was ever created, so it must not return null.
        BaseAdView baseAdView = this.adView;
        if (baseAdView != null) {
            baseAdView.destroy();
        }
        this.adView = null;
        getAdContainer().removeAllViews();
    }

    @Override
    public void onPause() {
        super.onPause();
        BaseAdView baseAdView = this.adView;
        if (baseAdView != null) {
            baseAdView.pause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        BaseAdView baseAdView = this.adView;
        if (baseAdView != null) {
            baseAdView.resume();
        }
    }
}
