/*
 * Reacts to the end of Mobile Ads SDK initialization for the application object given at
 * construction. It posts TRUE to a shared LiveData on the application class, starts loading a
 * rewarded ad and an interstitial ad, and saves a flag saying ads may be requested.
 */
package app.callbacks;

import android.content.SharedPreferences;
import android.util.Log;

import com.dradenex.coloring.crossstitch.KnittingApp;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import kotlin.jvm.internal.Intrinsics;

public final class AdsInitializationListener implements OnInitializationCompleteListener {
    public final KnittingApp app;

    public AdsInitializationListener(KnittingApp knittingApp) {
        this.app = knittingApp;
    }

    @Override // com.google.android.gms.ads.initialization.OnInitializationCompleteListener
    public final void onInitializationComplete(InitializationStatus initializationStatus) {
        KnittingApp knittingApp = KnittingApp.instance;
        KnittingApp knittingApp2 = this.app;
        Intrinsics.checkNotNullParameter(knittingApp2, "this$0");
        Intrinsics.checkNotNullParameter(initializationStatus, "it");
        Log.d("Knitting", "MobileAds.initialize------");
        KnittingApp.adsBlockedLiveData.postValue(Boolean.TRUE);
        knittingApp2.loadRewardedAd();
        knittingApp2.loadInterstitialAd();
        SharedPreferences.Editor edit = knittingApp2.getSharedPreferences("cross_stitch", 0).edit();
        edit.putBoolean("can_request_ads", true);
        // commit writes synchronously, so the can_request_ads flag is on disk before the callback
        // returns.
        edit.commit();
    }
}
