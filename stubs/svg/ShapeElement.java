// Compile-only stand-in for AndroidSVG's GraphicsElement (library copy).
package svg;

/** A shape. */
public abstract class ShapeElement extends StyledElement {
}
