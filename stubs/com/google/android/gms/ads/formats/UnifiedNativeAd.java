// Compile-only stand-in for Google Mobile Ads' internal UnifiedNativeAd (not served here).
package com.google.android.gms.ads.formats;

import com.google.android.gms.ads.nativead.NativeAd;

import java.util.List;

/** The SDK's internal native ad as the mediation glue reads it; no mediation runs here. */
public abstract class UnifiedNativeAd {
    public abstract Object zza();

    public abstract NativeAd.Image zzb();

    public abstract Double zzc();

    public abstract Object zzd();

    public abstract String zze();

    public abstract String zzf();

    public abstract String zzg();

    public abstract String zzh();

    public abstract String zzi();

    public abstract String zzj();

    public abstract List<NativeAd.Image> zzk();
}
