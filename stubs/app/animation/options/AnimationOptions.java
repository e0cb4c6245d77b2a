// Compile-only stand-in for Lottie's BaseLayer (app/animation, a Lottie copy the app does not use).
package app.animation.options;

/** A layer. */
public abstract class AnimationOptions {
}
