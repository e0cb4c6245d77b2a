// Compile-only stand-in for AndroidSVG's SVG paint (library copy).
package svg;

/** A paint. */
public final class PaintSpec {
    public PaintSpec(PaintSpec other) {
    }
}
