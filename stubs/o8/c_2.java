// Stand-in for FirebaseUI Auth's AuthUI.IdpConfig under its R8 name (not served here).
package o8;

import com.firebase.ui.auth.AuthUI;

/** One sign-in provider, holding the AuthUI stand-in's config. */
public final class c_2 {
    final AuthUI.IdpConfig config;

    c_2(AuthUI.IdpConfig config) {
        this.config = config;
    }
}
