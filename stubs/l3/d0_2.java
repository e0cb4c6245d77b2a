// Compile-only stand-in for Navigation's NavGraph under an R8 name (library cases only).
package l3;

/** A navigation graph. */
public class d0_2 extends b0_2 {
}
