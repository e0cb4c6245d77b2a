// Stand-in for Google Mobile Ads' MediaContent (not served here).
package com.google.android.gms.ads;

import android.graphics.drawable.Drawable;

/** A native ad's main media; the stand-in has an image at most, never a video. */
public interface MediaContent {
    float getAspectRatio();

    boolean hasVideoContent();

    Drawable getMainImage();
}
