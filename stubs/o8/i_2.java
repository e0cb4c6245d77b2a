// Compile-only stand-in for a FirebaseUI Auth internal under its R8 name (a library case of app.share.ShareFailureHandler).
package o8;

import android.content.Intent;

/** d: the result intent that ends the sign-in flow with an error. */
public final class i_2 {
    public static Intent d(Exception e) {
        return new Intent().putExtra("extra_error", e);
    }
}
