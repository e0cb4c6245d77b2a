// Compile-only stand-in for a Compose DisposableEffectResult under an R8 name (library cases only).
package v0;

/** Undoes e1_2. */
public final class h0_2 {
    public h0_2(e1_2 registration) {
    }
}
