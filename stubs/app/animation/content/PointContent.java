// Compile-only stand-in for Lottie's point keyframe animations (app/animation, a Lottie copy the app does not use).
package app.animation.content;

import java.util.List;

/** A point keyframe animation. */
public final class PointContent extends ValueContent {
    public PointContent(int kind, List keyframes) {
    }
}
