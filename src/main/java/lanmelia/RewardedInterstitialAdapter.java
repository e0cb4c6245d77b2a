/*
 * A RewardedAdapter whose only change is reporting AD_EXPERIENCE_TYPE_REWARDED_INTERSTITIAL from
 * getAdExperienceType. Everything else is inherited from RewardedAdapter, which receives the same
 * configuration and load callback.
 */
package lanmelia;

import com.facebook.ads.AdExperienceType;
import com.google.android.gms.ads.mediation.MediationAdLoadCallback;
import com.google.android.gms.ads.mediation.MediationRewardedAdConfiguration;

public final class RewardedInterstitialAdapter extends RewardedAdapter {
    public RewardedInterstitialAdapter(MediationRewardedAdConfiguration mediationRewardedAdConfiguration, MediationAdLoadCallback mediationAdLoadCallback) {
        super(mediationRewardedAdConfiguration, mediationAdLoadCallback);
    }

    @Override
    public final AdExperienceType getAdExperienceType() {
        return AdExperienceType.AD_EXPERIENCE_TYPE_REWARDED_INTERSTITIAL;
    }
}
