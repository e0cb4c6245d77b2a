// Compile-only stand-in for DataStore's Final state under an R8 name (library cases only).
package s2;

/** The store's failed final state. */
public final class j_2 {
    public j_2(Throwable cause) {
    }
}
