// Compile-only stand-in for FirebaseUI's sign-in kick-starter under its R8 name (library cases of
// app.share.ShareFailureHandler and app.callbacks.TaskCompleteListener).
package q8;

import com.google.android.gms.auth.api.credentials.Credential;

/** The first sign-in step: g sets its result, j handles a saved credential, l starts the method choice. */
public class p_2 extends viewmodels.ResultViewModel {
    public void j(Credential credential) {
    }

    public void l() {
    }
}
