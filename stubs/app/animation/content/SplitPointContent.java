// Compile-only stand-in for Lottie's SplitDimensionPathKeyframeAnimation (app/animation, a Lottie copy the app does not use).
package app.animation.content;

/** x and y animated apart. */
public final class SplitPointContent extends ValueContent {
    public SplitPointContent(ColorContent x, ColorContent y) {
    }
}
