// Compile-only stand-in for Lottie's BaseKeyframeAnimation (app/animation, a Lottie copy the app does not use).
package app.animation.content;

/** A keyframe animation. */
public abstract class ValueContent {
}
