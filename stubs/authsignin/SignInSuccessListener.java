// Compile-only stand-in for a FirebaseUI sign-in internal that R8 merged into app.export.AuthFailureHandler (its last case, reached only by library code).
package authsignin;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.auth.AuthCredential;

import authresult.UserProfile;

/** Handles the providers found for a colliding account. */
public final class SignInSuccessListener implements OnSuccessListener<Object> {
    public SignInSuccessListener(int kind, SignInPresenter presenter, UserProfile user, AuthCredential credential) {
    }

    @Override
    public void onSuccess(Object result) {
    }
}
