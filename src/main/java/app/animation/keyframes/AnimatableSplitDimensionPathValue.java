/*
 * Pairs two AnimatableShapeValue instances, one per axis, and exposes them as one AnimatableValue.
 * Content is built from both axes into a SplitPointContent. There is no merged keyframe list, so
 * getKeyframes is refused.
 */
package app.animation.keyframes;

import java.util.List;

import app.animation.content.ColorContent;
import app.animation.content.SplitPointContent;
import app.animation.content.ValueContent;

public final class AnimatableSplitDimensionPathValue implements AnimatableValue {
    /**
     * The axes are public and final and are set once in the constructor; the first constructor
     * argument is x and the second is y.
     */
    public final AnimatableShapeValue xValue;
    public final AnimatableShapeValue yValue;

    public AnimatableSplitDimensionPathValue(AnimatableShapeValue animatableShapeValue, AnimatableShapeValue animatableShapeValue2) {
        this.xValue = animatableShapeValue;
        this.yValue = animatableShapeValue2;
    }

    @Override // app.animation.keyframes.AnimatableValue
    public final ValueContent createContent() {
        // The ColorContent casts always hold, because AnimatableShapeValue.createContent returns a
        // ColorContent. Each call builds two new content objects.
        return new SplitPointContent((ColorContent) this.xValue.createContent(), (ColorContent) this.yValue.createContent());
    }

    @Override // app.animation.keyframes.AnimatableValue
    public final List getKeyframes() {
        // Throws on every call, because keyframes live separately in each axis; read them through
        // xValue or yValue.
        throw new UnsupportedOperationException("Cannot call getKeyframes on AnimatableSplitDimensionPathValue.");
    }

    @Override // app.animation.keyframes.AnimatableValue
    public final boolean isStatic() {
        // Static only when both axes are static; one animated axis makes the whole value
        // non-static.
        return this.xValue.isStatic() && this.yValue.isStatic();
    }
}
