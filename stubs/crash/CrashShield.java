// Compile-only stand-in for the Facebook SDK's CrashShieldHandler (a library case of app.anim2.TaggedDelegate).
package crash;

/** isDisabled, handleThrowable. */
public final class CrashShield {
    public static boolean isDisabled(Object owner) {
        return false;
    }

    public static void handleThrowable(Object owner, Throwable t) {
    }
}
