// Compile-only stand-in for FirebaseUI's SmartLockHandler under its R8 name (a library case of app.callbacks.TaskCompleteListener).
package d9;

import com.firebase.ui.auth.IdpResponse;

/** Saves a signed-in credential; j is the sign-in response it reports on success. */
public class a_2 extends viewmodels.ResultViewModel {
    public IdpResponse j;
}
