// Compile-only stand-in for Navigation's FragmentNavigator under an R8 name (library cases only).
package n3;

/** A navigator. */
public final class m_2 {
}
