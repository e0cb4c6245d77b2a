/*
 * A full-screen callback for the rewarded ad shown before a lucky-wheel retry. Its every method
 * only writes a log line under the "Knitting" tag. The retry itself happens in the reward listener
 * paired with this callback.
 */
package app.callbacks;

import android.util.Log;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import kotlin.jvm.internal.Intrinsics;

public final class RetryLuckyWheelAdCallback extends FullScreenContentCallback {
    @Override // com.google.android.gms.ads.FullScreenContentCallback
    public final void onAdClicked() {
        Log.d("Knitting", "retryLuckyWheelAdCallback Ad was clicked.");
    }

    @Override // com.google.android.gms.ads.FullScreenContentCallback
    public final void onAdDismissedFullScreenContent() {
        Log.d("Knitting", "retryLuckyWheelAdCallback Ad dismissed fullscreen content.");
    }

    @Override // com.google.android.gms.ads.FullScreenContentCallback
    public final void onAdFailedToShowFullScreenContent(AdError adError) {
        // Failure is only logged, so an ad that fails to show leads to no retry from this class.
        Intrinsics.checkNotNullParameter(adError, "");
        Log.e("Knitting", "retryLuckyWheelAdCallback Ad failed to show fullscreen content.");
    }

    @Override // com.google.android.gms.ads.FullScreenContentCallback
    public final void onAdImpression() {
        Log.d("Knitting", "retryLuckyWheelAdCallback Ad recorded an impression.");
    }

    @Override // com.google.android.gms.ads.FullScreenContentCallback
    public final void onAdShowedFullScreenContent() {
        // Showing the ad changes no state here, unlike the knitting screen's own ad callback.
        Log.d("Knitting", "retryLuckyWheelAdCallback Ad showed fullscreen content.");
    }
}
