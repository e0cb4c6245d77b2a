// Compile-only stand-in for FirebaseUI's IdpResponse (library only).
package credentials;

import com.google.firebase.auth.AuthCredential;

import providers.ProviderInfo;

/** A sign-in response: provider, token, secret, new-user flag, error and credential. */
public class CredentialRequest {
    public CredentialRequest(ProviderInfo provider, String token, String secret, boolean isNewUser, RequestFlags error, AuthCredential credential) {
    }
}
