// Compile-only stand-in for AndroidSVG's SVG.Length (library copy).
package svg;

/** A length. */
public final class LengthValue {
}
