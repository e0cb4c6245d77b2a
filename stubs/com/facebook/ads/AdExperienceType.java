// Compile-only stand-in for Facebook Audience Network's AdExperienceType (not served here).
package com.facebook.ads;

/** The kind of experience a rewarded ad gives. */
public enum AdExperienceType {
    AD_EXPERIENCE_TYPE_REWARDED,
    AD_EXPERIENCE_TYPE_REWARDED_INTERSTITIAL
}
