// Compile-only stand-in for kotlinx BufferedChannel under an R8 name (library cases only).
package wg;

/** o trySend. */
public final class i_2 {
    public Object o(Object element) {
        return null;
    }
}
