// Compile-only stand-in for AndroidSVG's NotDirectlyRendered (library copy).
package svg;

/** Not drawn directly. */
public interface DefinableElement {
}
