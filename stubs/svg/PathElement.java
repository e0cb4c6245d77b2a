// Compile-only stand-in for AndroidSVG's SVG.Path (library copy).
package svg;

import android.graphics.Matrix;

/** A path element: its data and transform. */
public abstract class PathElement extends StyledElement {
    public svgpath.PathData pathData;
    public Matrix transform;
}
