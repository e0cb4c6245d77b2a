// Compile-only stand-in for a FragmentNavigator lifecycle observer under an R8 name (library cases only).
package j2;

/** An observer. */
public final class q_2 {
    public q_2(int kind, n3.m_2 navigator, l3.k_2 entry) {
    }
}
