// Compile-only stand-in for Material's CornerSize (the dead kind 3 of ActivityPreviewBinding).
package values;

/** A corner size slot of the shape model. */
public class FloatRef {
}
