// Compile-only stand-in for Compose ui-text's TypefaceResult (an R8 name; reached only by library cases).
package c1;

/** A typeface lookup result. */
public interface l_2 {
}
