package com.google.android.ads.nativetemplates;

/** The look of a native ad template; the app builds it with the defaults. */
public final class NativeTemplateStyle {
    private NativeTemplateStyle() {
    }

    /** Builds a style; no option is set by the app. */
    public static final class Builder {
        public NativeTemplateStyle build() {
            // Every build returns a new style with no state of its own.
            return new NativeTemplateStyle();
        }
    }
}
