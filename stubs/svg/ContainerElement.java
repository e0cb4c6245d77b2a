// Compile-only stand-in for AndroidSVG's SvgConditionalContainer (library copy).
package svg;

/** An element with children. */
public abstract class ContainerElement extends StyledElement {
}
