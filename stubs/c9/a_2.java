// Compile-only stand-in for a FirebaseUI Auth internal under its R8 name (a library case of app.share.ShareFailureHandler).
package c9;

import com.google.firebase.auth.AuthCredential;

/** A provider sign-in step: g sets its result, h retries with the updated credential of a collision. */
public class a_2 extends viewmodels.ResultViewModel {
    public void h(AuthCredential credential) {
    }
}
