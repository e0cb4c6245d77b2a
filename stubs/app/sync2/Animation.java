// Compile-only stand-in for Lottie's Content (app/animation, a Lottie copy the app does not use).
package app.sync2;

/** Content. */
public interface Animation {
}
