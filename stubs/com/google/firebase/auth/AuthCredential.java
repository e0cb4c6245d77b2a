// Stand-in for Firebase Auth AuthCredential (not served here).
package com.google.firebase.auth;

/** Names the provider a sign-in goes through ("anonymous", "google.com", ...). */
public class AuthCredential {
    private final String provider;

    public AuthCredential(String provider) {
        this.provider = provider;
    }

    public String getProvider() {
        return provider;
    }
}
