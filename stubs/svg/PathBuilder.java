// Compile-only stand-in for AndroidSVG's SVGAndroidRenderer.PathConverter (library copy).
package svg;

/** path the built android Path. */
public final class PathBuilder {
    public Object path;

    public PathBuilder(SvgRenderer renderer, svgpath.PathData data) {
    }
}
