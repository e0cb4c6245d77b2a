// Compile-only stand-in for Compose's Recomposer under an R8 name (library cases only).
package v;

/** q its state flow. */
public final class i2_2 {
    public Object q;
}
