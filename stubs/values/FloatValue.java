// Compile-only stand-in for Material's AbsoluteCornerSize (the dead kind 3 of ActivityPreviewBinding).
package values;

/** A fixed corner size. */
public class FloatValue extends FloatRef {
    public final float size;

    public FloatValue(float size) {
        this.size = size;
    }
}
