// Compile-only stand-in for AndroidSVG's SVG.PathDefinition (library copy).
package svgpath;

/** Path data. */
public final class PathData {
}
