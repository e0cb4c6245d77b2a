// Compile-only stand-in for the Audience Network mediation adapter's rewarded ad (not served here).
package lanmelia;

import com.facebook.ads.AdExperienceType;
import com.google.android.gms.ads.mediation.MediationAdLoadCallback;
import com.google.android.gms.ads.mediation.MediationRewardedAdConfiguration;

/** A mediated Audience Network rewarded ad; no mediation runs here. */
public class RewardedAdapter {
    public RewardedAdapter(MediationRewardedAdConfiguration configuration, MediationAdLoadCallback callback) {
    }

    public AdExperienceType getAdExperienceType() {
        return AdExperienceType.AD_EXPERIENCE_TYPE_REWARDED;
    }
}
