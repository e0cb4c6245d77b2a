// Compile-only stand-in for Play services auth-api's credential request result (its real package name is not a Java name).
package com.google.android.gms.internal.auth_api;

import com.google.android.gms.auth.api.credentials.Credential;

/** The result of a saved-credential request. */
public class zbe {
    public Credential credential;

    public Credential getCredential() {
        return credential;
    }
}
