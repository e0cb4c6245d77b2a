// Compile-only stand-in for AndroidSVG's SvgObject (the svg/ package is a library copy the app does not use).
package svg;

/** An element; getElementName its tag. */
public abstract class ElementBase {
    public abstract String getElementName();
}
