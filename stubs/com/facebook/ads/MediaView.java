// Compile-only stand-in for Facebook Audience Network's MediaView (not served here).
package com.facebook.ads;

import android.content.Context;
import android.widget.FrameLayout;

/** Audience Network's media view; no Audience Network ad is shown here. */
public class MediaView extends FrameLayout {
    public MediaView(Context context) {
        super(context);
    }
}
