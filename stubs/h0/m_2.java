// Compile-only stand-in for a merged Compose lambda under an R8 name (library cases only).
package h0;

/** A lambda. */
public final class m_2 {
    public m_2(int kind, Object a, Object b) {
    }
}
