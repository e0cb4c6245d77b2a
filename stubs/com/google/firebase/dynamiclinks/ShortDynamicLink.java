// Stand-in for Firebase Dynamic Links ShortDynamicLink (not served here).
package com.google.firebase.dynamiclinks;

import android.net.Uri;

/** The result of shortening: the link to share and its preview link. */
public final class ShortDynamicLink {
    private final Uri shortLink;
    private final Uri previewLink;

    ShortDynamicLink(Uri shortLink, Uri previewLink) {
        this.shortLink = shortLink;
        this.previewLink = previewLink;
    }

    public Uri getShortLink() {
        return shortLink;
    }

    public Uri getPreviewLink() {
        return previewLink;
    }
}
