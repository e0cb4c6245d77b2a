package com.google.android.ads.nativetemplates;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.android.gms.ads.nativead.NativeAd;

/** A native ad laid out by a template: here the ad's headline and body in one text. */
public final class TemplateView extends FrameLayout {
    private final TextView text;

    public TemplateView(Context context, AttributeSet attrs) {
        super(context, attrs);
        text = new TextView(context);
        addView(text);
    }

    /**
     * The style is ignored; the view looks the same whatever is passed.
     */
    public void setStyles(NativeTemplateStyle styles) {
    }

    public void setNativeAd(NativeAd nativeAd) {
        // A missing headline or body shows as the text "null".
        text.setText(nativeAd.getHeadline() + "\n" + nativeAd.getBody());
    }
}
