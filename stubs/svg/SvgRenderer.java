// Compile-only stand-in for AndroidSVG's SVGAndroidRenderer (library copy).
package svg;

/** state the render state; isVisible; logError. */
public abstract class SvgRenderer {
    public RenderState state;

    public abstract boolean isVisible();

    public static void logError(String format, Object... args) {
    }
}
