// Compile-only stand-in for Material's ShapeAppearanceModel (the dead kind 3 of ActivityPreviewBinding).
package values;

import observe.Observable;

/** The four corners, corner sizes and edges of a shape. */
public class Snapshot {
    public Observable firstValue, secondValue, thirdValue, fourthValue;
    public FloatRef firstRadius, secondRadius, thirdRadius, fourthRadius;
    public ValueRef firstRef, secondRef, thirdRef, fourthRef;

    public Snapshot(int kind) {
    }
}
