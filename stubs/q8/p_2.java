// Compile-only stand-in for FirebaseUI's sign-in kick-starter under its R8 name (library cases of
// app.share.ShareFailureHandler and app.callbacks.TaskCompleteListener).
package q8;

import com.google.android.gms.auth.api.credentials.Credential;

/** The first sign-in step: g sets its result (a p8.h_2 resource), j handles a saved credential, l starts the method choice. */
public class p_2 {
    public Object result;

    public void g(Object resource) {
        result = resource;
    }

    public void j(Credential credential) {
    }

    public void l() {
    }
}
