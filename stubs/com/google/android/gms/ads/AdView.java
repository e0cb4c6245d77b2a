// Stand-in for Google Mobile Ads' AdView (not served here).
package com.google.android.gms.ads;

import android.content.Context;

/** A banner ad view; see BaseAdView. */
public final class AdView extends BaseAdView {
    public AdView(Context context) {
        super(context);
    }
}
