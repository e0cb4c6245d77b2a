// Stand-in for Google Mobile Ads' InitializationStatus (not served here).
package com.google.android.gms.ads.initialization;

/** The state of the SDK after start-up; the callers read nothing from it. */
public interface InitializationStatus {
}
