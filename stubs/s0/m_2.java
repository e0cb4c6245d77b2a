// Compile-only stand-in for a Compose layout scope under an R8 name (library cases only).
package s0;

/** b applies the placement block. */
public final class m_2 {
    public static void b(m_2 scope, n_2 block) {
    }
}
