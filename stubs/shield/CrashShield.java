// Compile-only stand-in for the Facebook SDK's CrashShieldHandler (lorrarel).
package shield;

/** isCrashing, handleThrowable. */
public final class CrashShield {
    public static boolean isCrashing(Object owner) {
        return false;
    }

    /**
     * Drops the throwable, unlike the SDK, which marks the owner as crashing so that isCrashing
     * reports true.
     */
    public static void handleThrowable(Object owner, Throwable t) {
    }
}
