// Compile-only stand-in for AndroidSVG's SVG.Style (library copy).
package svg;

/** A style; createDefault the initial one. */
public class StyleSpec implements Cloneable {
    /**
     * Returns a blank style, unlike AndroidSVG's default, which sets fill, stroke and font.
     */
    public static StyleSpec createDefault() {
        return new StyleSpec();
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }
}
