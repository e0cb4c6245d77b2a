/*
 * Ad listener with two modes fixed by its constructor. Kind 0 serves a BaseAdActivity that loads
 * native ads under a unit id: it leaves most events to the AdListener defaults and asks the
 * activity to load again when a load fails. Kind 1 relays events from an AbstractAdViewAdapter to
 * a MediationNativeListener. Its zza, zzb and zzc methods forward the loaded ad and the two zzbkh
 * callbacks to that listener.
 */
package app.share;

import android.util.Log;

import com.google.ads.mediation.AbstractAdViewAdapter;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.zzf;
import com.google.android.gms.ads.formats.zzg;
import com.google.android.gms.ads.formats.zzi;
import com.google.android.gms.ads.mediation.MediationNativeListener;
import com.google.android.gms.ads.mediation.UnifiedNativeAdMapper;
import com.google.android.gms.internal.ads.zzbkh;
import kotlin.jvm.internal.Intrinsics;

public final class NativeAdListener extends AdListener implements zzi, zzg, zzf {
    /**
     * Holds the BaseAdActivity in kind 0 and the AbstractAdViewAdapter in kind 1.
     */
    public final Object adapter;
    /**
     * Holds the unit id string in kind 0 and the MediationNativeListener in kind 1.
     */
    public final Object listener;
    /**
     * Set only by the constructors, to 0 or 1; every callback switches on it.
     */
    public final int kind;
    public NativeAdListener(BaseAdActivity adapter, String unitId) {
        this.kind = 0;
        this.adapter = adapter;
        this.listener = unitId;
    }

    public NativeAdListener(AbstractAdViewAdapter adapter, MediationNativeListener listener) {
        this.kind = 1;
        this.adapter = adapter;
        this.listener = listener;
    }

    @Override
    public void onAdClicked() {
        switch (this.kind) {
            case 0:
                super.onAdClicked();
                break;
            case 1:
                ((MediationNativeListener)this.listener).onAdClicked((AbstractAdViewAdapter)this.adapter);
                break;
        }
    }

    @Override
    public void onAdClosed() {
        switch (this.kind) {
            case 0:
                super.onAdClosed();
                break;
            case 1:
                ((MediationNativeListener)this.listener).onAdClosed((AbstractAdViewAdapter)this.adapter);
                break;
        }
    }

    @Override
    public void onAdFailedToLoad(LoadAdError adError) {
        switch (this.kind) {
            case 0:
                Intrinsics.checkNotNullParameter(adError, "p0");
                Log.d("Knitting", "onAdFailedToLoadNativeAds==================");
                ((BaseAdActivity)this.adapter).loadAd((BaseAdActivity)this.adapter, (String)this.listener);
                break;
            case 1:
                ((MediationNativeListener)this.listener).onAdFailedToLoad((AbstractAdViewAdapter)this.adapter, adError);
                break;
        }
    }

    @Override
    public void onAdImpression() {
        switch (this.kind) {
            case 0:
                break;
            // Kind 0 ignores impressions; any other kind forwards them to the listener.
            default:
                ((MediationNativeListener)this.listener).onAdImpression((AbstractAdViewAdapter)this.adapter);
                break;
        }
    }

    @Override
    public void onAdLoaded() {
        switch (this.kind) {
            // Kind 1 receives its loaded ad through zza, which calls the listener's onAdLoaded, so
            // nothing is forwarded here.
            case 1:
                break;
            default:
                super.onAdLoaded();
                break;
        }
    }

    @Override
    public void onAdOpened() {
        switch (this.kind) {
            case 0:
                super.onAdOpened();
                break;
            case 1:
                ((MediationNativeListener)this.listener).onAdOpened((AbstractAdViewAdapter)this.adapter);
                break;
        }
    }

    @Override
    public void zza(UnifiedNativeAd unifiedNativeAdMapper) {
        // Copies each field of the loaded ad into a new mapper. zza, zzb and zzc cast listener
        // without checking kind, so they only fit kind 1 and would throw ClassCastException on a
        // kind 0 instance.
        UnifiedNativeAdMapper unifiedNativeAdMapper2 = new com.google.ads.mediation.a_2();
        unifiedNativeAdMapper2.setHeadline(unifiedNativeAdMapper.zzh());
        unifiedNativeAdMapper2.setImages(unifiedNativeAdMapper.zzk());
        unifiedNativeAdMapper2.setBody(unifiedNativeAdMapper.zzf());
        unifiedNativeAdMapper2.setIcon(unifiedNativeAdMapper.zzb());
        unifiedNativeAdMapper2.setCallToAction(unifiedNativeAdMapper.zzg());
        unifiedNativeAdMapper2.setAdvertiser(unifiedNativeAdMapper.zze());
        unifiedNativeAdMapper2.setStarRating(unifiedNativeAdMapper.zzc());
        unifiedNativeAdMapper2.setStore(unifiedNativeAdMapper.zzj());
        unifiedNativeAdMapper2.setPrice(unifiedNativeAdMapper.zzi());
        unifiedNativeAdMapper2.zzd(unifiedNativeAdMapper.zzd());
        // Both overrides are set to true before the mapper is passed on, so the mapper takes over
        // impression recording and click handling.
        unifiedNativeAdMapper2.setOverrideImpressionRecording(true);
        unifiedNativeAdMapper2.setOverrideClickHandling(true);
        unifiedNativeAdMapper2.zze(unifiedNativeAdMapper.zza());
        ((MediationNativeListener)this.listener).onAdLoaded((AbstractAdViewAdapter)this.adapter, unifiedNativeAdMapper2);
    }

    @Override
    public void zzb(zzbkh zzbkh, String string) {
        ((MediationNativeListener)this.listener).zze((AbstractAdViewAdapter)this.adapter, zzbkh, string);
    }

    @Override
    public void zzc(zzbkh zzbkh) {
        ((MediationNativeListener)this.listener).zzd((AbstractAdViewAdapter)this.adapter, zzbkh);
    }
}
