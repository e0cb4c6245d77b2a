// Compile-only stand-in for AndroidSVG's SvgObject with its document (library copy).
package svg;

/** A node; document its SVG. */
public abstract class SvgNode {
    public Document document;

    /** getSVGBaseById finds an element. */
    public abstract static class Document {
        public abstract StyledElement getSVGBaseById(String id);
    }
}
