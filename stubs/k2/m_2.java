// Compile-only stand-in for androidx.core's AccessibilityNodeProviderApi19 under an R8 name (library code).
package k2;

/** The platform provider of a compat provider. */
public class m_2 {
    public m_2(Object compat) {
    }
}
