// Compile-only stand-in for the Facebook SDK's CrashShieldHandler under an R8 name (library code).
package h8;

/** b isObjectCrashing, a handleThrowable. */
public final class a_2 {
    public static boolean b(Object owner) {
        return false;
    }

    /**
     * The throwable is dropped; the SDK's handler, when enabled, marks the owner as crashing.
     */
    public static void a(Object owner, Throwable t) {
    }
}
