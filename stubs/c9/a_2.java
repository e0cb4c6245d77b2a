// Compile-only stand-in for a FirebaseUI Auth view model under its R8 name (a library case of app.share.ShareFailureHandler).
package c9;

import com.google.firebase.auth.AuthCredential;

/** A provider sign-in step: g sets its result (a p8.h_2 resource), h retries with the updated credential of a collision. */
public class a_2 {
    public Object result;

    public void g(Object resource) {
        result = resource;
    }

    public void h(AuthCredential credential) {
    }
}
