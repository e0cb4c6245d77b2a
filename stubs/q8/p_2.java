// Compile-only stand-in for FirebaseUI's SignInKickstarter under its R8 name (a library case of TaskCompleteListener).
package q8;

import com.google.android.gms.auth.api.credentials.Credential;

/** Starts sign-in: from a saved credential, or from the provider choice. */
public class p_2 {
    public p8.h_2 result;

    public void g(p8.h_2 resource) {
        result = resource;
    }

    public void j(Credential credential) {
    }

    public void l() {
    }
}
