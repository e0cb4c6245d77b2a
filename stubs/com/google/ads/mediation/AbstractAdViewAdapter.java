// Compile-only stand-in for Google Mobile Ads' AbstractAdViewAdapter (not served here).
package com.google.ads.mediation;

/** The SDK's own mediation adapter; no mediation runs here. */
public abstract class AbstractAdViewAdapter {
}
