// Compile-only stand-in for Compose ui-text's PlatformTypefaces (an R8 name; library cases only).
package a2;

/** a: the typeface mode. */
public final class p_2 {
    public int a;
}
