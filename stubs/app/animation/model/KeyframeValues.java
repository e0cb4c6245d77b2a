// Compile-only stand-in for Lottie's GradientColor values (app/animation, a Lottie copy the app does not use).
package app.animation.model;

/** data the positions; resample at given positions. */
public abstract class KeyframeValues extends a6.c_2 {
    public float[] data;

    public abstract KeyframeValues resample(float[] positions);
}
