/*
 * Shape node named "ellipse" that keeps its centre (cx, cy) and its radii (rx, ry) as lengths.
 */
package svg;

/**
 *  Defines an &lt;ellipse&gt; element.
 */
public final class EllipseElement extends ShapeElement {
    public LengthValue cx;
    public LengthValue cy;
    public LengthValue rx;
    public LengthValue ry;

    @Override
    public final String getElementName() {
        return "ellipse";
    }
}
