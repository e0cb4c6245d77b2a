// Compile-only stand-in for a FirebaseUI Auth screen (not served here); reached only by dead library code.
package com.firebase.ui.auth.ui.idp;

import app.auth.BaseAuthActivity;
import com.google.firebase.auth.FirebaseAuth;

/** Only the members an R8-merged library class names. */
public class WelcomeBackIdpPrompt extends BaseAuthActivity {
    public Handler handler;

    public Helper helper() {
        throw new UnsupportedOperationException("compile-only stand-in");
    }

    /** Type only: the provider handler. */
    public interface Handler {
        void startSignIn(FirebaseAuth auth, BaseAuthActivity activity, String providerId);
    }

    /** Type only: the flow helper. */
    public interface Helper {
        FirebaseAuth getAuth();
    }
}
