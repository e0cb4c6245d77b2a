// Compile-only stand-in for Lottie's AsyncUpdates (library case 0 of AnimatorUpdateDispatcher).
package app.anim;

/** Update modes. */
public enum UpdateMode {
    AUTOMATIC, ENABLED, DISABLED
}
