// Compile-only stand-in for AndroidSVG's SVG.TextPath (library copy).
package svg;

/** href the path it follows. */
public abstract class TextPathElement extends SvgNode {
    public String href;
}
