// Stand-in for FirebaseUI Auth AuthUI (not served here).
package com.firebase.ui.auth;

import android.content.Intent;
import com.google.firebase.FirebaseApp;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/** Builds the intent of the sign-in flow (KickoffActivity) from the providers the app offers. */
public class AuthUI {
    private final FirebaseApp app;

    private AuthUI(FirebaseApp app) {
        this.app = app;
    }

    public static AuthUI getInstance(FirebaseApp app) {
        // Builds a new instance on each call; FirebaseUI keeps one per app.
        return new AuthUI(app);
    }

    public SignInIntentBuilder createSignInIntentBuilder() {
        return new SignInIntentBuilder();
    }

    /** One sign-in provider, by its provider id. */
    public static class IdpConfig implements Serializable {
        final String providerId;

        IdpConfig(String providerId) {
            this.providerId = providerId;
        }

        /** Google sign-in. */
        public static class GoogleBuilder {
            public IdpConfig build() {
                return new IdpConfig("google.com");
            }
        }

        /** Anonymous sign-in. */
        public static class AnonymousBuilder {
            public IdpConfig build() {
                return new IdpConfig("anonymous");
            }
        }
    }

    /** The flow's options; only the providers and the anonymous upgrade change what it does here. */
    public class SignInIntentBuilder {
        private final ArrayList<IdpConfig> providers = new ArrayList<>();
        private boolean upgradeAnonymous;

        /**
         * Ignored here, as are the logo, terms links and method-screen settings; FirebaseUI
         * applies each.
         */
        public SignInIntentBuilder setIsSmartLockEnabled(boolean enabled) {
            return this;
        }

        public SignInIntentBuilder setAvailableProviders(List<IdpConfig> idpConfigs) {
            providers.clear();
            providers.addAll(idpConfigs);
            return this;
        }

        public SignInIntentBuilder enableAnonymousUsersAutoUpgrade() {
            upgradeAnonymous = true;
            return this;
        }

        public SignInIntentBuilder setLogo(int logo) {
            return this;
        }

        public SignInIntentBuilder setTosAndPrivacyPolicyUrls(String tosUrl, String privacyPolicyUrl) {
            return this;
        }

        public SignInIntentBuilder setAlwaysShowSignInMethodScreen(boolean always) {
            return this;
        }

        public Intent build() {
            return new Intent(app.getApplicationContext(), KickoffActivity.class)
                    .putExtra(KickoffActivity.EXTRA_PROVIDERS, providers)
                    .putExtra(KickoffActivity.EXTRA_UPGRADE_ANONYMOUS, upgradeAnonymous);
        }
    }
}
