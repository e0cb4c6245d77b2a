// Compile-only stand-in for Compose's updateChangedFlags (library cases only).
package runtime;

/** updateChangedFlags. */
public final class RecomposeHelper {
    /**
     * Returns the flags unchanged, unlike Compose, which rewrites the per-parameter change bits.
     */
    public static int updateChangedFlags(int flags) {
        return flags;
    }
}
