// Stand-in for FirebaseUI Auth's AuthUI under its R8 name (not served here): hands on to the AuthUI stand-in.
package o8;

import com.firebase.ui.auth.AuthUI;
import com.google.firebase.FirebaseApp;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * FirebaseUI supports more providers than c lists.
 */
public final class e_2 {
    /** The provider ids the stand-in offers (SUPPORTED_PROVIDERS). */
    public static final Set<String> c = Collections.unmodifiableSet(new HashSet<>(Arrays.asList("google.com", "anonymous")));
    final AuthUI ui;

    private e_2(AuthUI ui) {
        this.ui = ui;
    }

    /** getInstance. */
    public static e_2 a(FirebaseApp app) {
        return new e_2(AuthUI.getInstance(app));
    }
}
