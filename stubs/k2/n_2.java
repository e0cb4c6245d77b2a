// Compile-only stand-in for androidx.core's AccessibilityNodeProviderApi26 under an R8 name (library code).
package k2;

/** The platform provider of a compat provider. */
public class n_2 extends m_2 {
    public n_2(Object compat) {
        super(compat);
    }
}
