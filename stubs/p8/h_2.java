// Compile-only stand-in for FirebaseUI's Resource under its R8 name (library cases of app.share.ShareFailureHandler
// and app.callbacks.TaskCompleteListener); hands on to the Outcome stand-in under its other name.
package p8;

import authresult.Outcome;

/** a: a failed resource; c: a successful one. */
public final class h_2 {
    public static Outcome a(Exception e) {
        return Outcome.failure(e);
    }

    public static Outcome c(Object value) {
        return Outcome.success(value);
    }
}
