// Compile-only stand-in for one of Lottie's keyframe animations (app/animation, a Lottie copy the app does not use).
package app.animation.content;

import java.util.List;

/** A keyframe animation over its keyframes. */
public class FloatContent extends ValueContent {
    public FloatContent(List keyframes) {
    }
}
