// Compile-only stand-in for Lottie's LottieComposition under an R8 name (app/animation, a Lottie copy the app does not use).
package t5;

/** l start frame, m end frame. */
public final class j_2 {
    public float l;
    public float m;
}
