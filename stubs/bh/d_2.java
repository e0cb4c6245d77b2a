// Compile-only stand-in for kotlinx MutexImpl under an R8 name (library cases only).
package bh;

/** e unlock. */
public final class d_2 {
    /**
     * Releases nothing here; kotlinx's unlock frees the lock and throws when it is not locked.
     */
    public void e(Object owner) {
    }
}
