// Compile-only stand-in for Lottie's LottieComposition (app/animation, a Lottie copy the app does not use).
package app.anim;

/** A composition. */
public abstract class AnimationComposition {
}
