// Compile-only stand-in for a FirebaseUI sign-in internal that R8 merged into app.export.AuthFailureHandler (its last case, reached only by library code).
package authsignin;

import com.google.firebase.auth.FirebaseAuth;

import authconfig.ProviderConfig;

/** The provider sign-in step: its auth instance, flow settings and outcome. */
public class SignInPresenter extends viewmodels.ResultViewModel {
    public FirebaseAuth auth;
    public ProviderConfig state;
}
