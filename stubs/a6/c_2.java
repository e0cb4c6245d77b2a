// Compile-only stand-in for Lottie's GradientColor under an R8 name (app/animation, a Lottie copy the app does not use).
package a6;

/** A gradient colour. */
public class c_2 {
}
