// Compile-only stand-in for a FirebaseUI sign-in internal that R8 merged into app.sync3.TaskCompleteListener (its cases 1 and 2, reached only by library code).
package authsupport;

import android.app.Application;

/** The sign-in flow's auth helper. */
public final class AuthManager {
    public static void refresh(Application application) {
    }
}
