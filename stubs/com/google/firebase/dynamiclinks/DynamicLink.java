// Stand-in for Firebase Dynamic Links DynamicLink (not served here).
package com.google.firebase.dynamiclinks;

import android.net.Uri;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

/** A long Dynamic Link: the domain prefix with the deep link and the parameters as its query. */
public final class DynamicLink {
    private final Uri uri;

    DynamicLink(Uri uri) {
        this.uri = uri;
    }

    public Uri getUri() {
        return uri;
    }

    /** Collects what the app passes; builds the long link, or the short one from it. */
    public static final class Builder {
        private Uri link;
        private String domainUriPrefix;
        private Uri longLink;
        private final Uri.Builder params = new Uri.Builder();

        public void setLink(Uri link) { this.link = link; }
        public String getDomainUriPrefix() { return domainUriPrefix; }
        public void setDomainUriPrefix(String prefix) { this.domainUriPrefix = prefix; }
        public Uri getLongLink() { return longLink; }
        public void setLongLink(Uri longLink) { this.longLink = longLink; }

        public void setAndroidParameters(AndroidParameters.Builder p) {
            params.appendQueryParameter("apn", p.packageName);
        }

        public void setIosParameters(IosParameters.Builder p) {
            params.appendQueryParameter("ibi", p.bundleId);
        }

        public void setGoogleAnalyticsParameters(GoogleAnalyticsParameters.Builder p) {
            if (p.source != null) params.appendQueryParameter("utm_source", p.source);
            if (p.medium != null) params.appendQueryParameter("utm_medium", p.medium);
            if (p.campaign != null) params.appendQueryParameter("utm_campaign", p.campaign);
        }

        public void setSocialMetaTagParameters(SocialMetaTagParameters.Builder p) {
            if (p.title != null) params.appendQueryParameter("st", p.title);
            if (p.description != null) params.appendQueryParameter("sd", p.description);
            if (p.imageUrl != null) params.appendQueryParameter("si", p.imageUrl.toString());
        }

        public DynamicLink buildDynamicLink() {
            String query = params.build().getEncodedQuery();
            // An unset prefix or link becomes the text "null" here; Firebase throws when the
            // domain prefix is missing.
            return new DynamicLink(Uri.parse(domainUriPrefix + "/?link=" + Uri.encode(String.valueOf(link))
                    + (query == null ? "" : "&" + query)));
        }

        /** No link service here: the short link is the long link itself. */
        public Task<ShortDynamicLink> buildShortDynamicLink() {
            // This task always succeeds; Firebase's can fail, for instance offline or with a bad
            // domain prefix.
            Uri uri = longLink != null ? longLink : buildDynamicLink().getUri();
            return Tasks.forResult(new ShortDynamicLink(uri, uri.buildUpon().appendQueryParameter("d", "1").build()));
        }
    }

    /** Android app parameters. */
    public static final class AndroidParameters {
        /** The app's package. */
        public static final class Builder {
            final String packageName;

            public Builder(String packageName) { this.packageName = packageName; }
        }
    }

    /** iOS app parameters. */
    public static final class IosParameters {
        /** The bundle id. */
        public static final class Builder {
            final String bundleId;

            public Builder(String bundleId) { this.bundleId = bundleId; }
        }
    }

    /** Campaign parameters. */
    public static final class GoogleAnalyticsParameters {
        /** utm source, medium and campaign. */
        public static final class Builder {
            String source, medium, campaign;

            public String getSource() { return source; }
            public void setSource(String s) { source = s; }
            public String getMedium() { return medium; }
            public void setMedium(String s) { medium = s; }
            public String getCampaign() { return campaign; }
            public void setCampaign(String s) { campaign = s; }
        }
    }

    /** The preview shown where the link is posted. */
    public static final class SocialMetaTagParameters {
        /** Title, description and image. */
        public static final class Builder {
            String title, description;
            Uri imageUrl;

            public String getTitle() { return title; }
            public void setTitle(String s) { title = s; }
            public String getDescription() { return description; }
            public void setDescription(String s) { description = s; }
            public Uri getImageUrl() { return imageUrl; }
            public void setImageUrl(Uri u) { imageUrl = u; }
        }
    }
}
