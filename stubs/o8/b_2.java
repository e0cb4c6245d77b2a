// Stand-in for FirebaseUI Auth's IdpConfig builders under their R8 name (not served here).
package o8;

import com.firebase.ui.auth.AuthUI;

/** Builds a provider config; kind 2 is Google sign-in, any other kind anonymous sign-in. */
public final class b_2 {
    private final int kind;

    public b_2(int kind) {
        this.kind = kind;
    }

    /** build. */
    public c_2 f() {
        return new c_2(kind == 2 ? new AuthUI.IdpConfig.GoogleBuilder().build() : new AuthUI.IdpConfig.AnonymousBuilder().build());
    }
}
