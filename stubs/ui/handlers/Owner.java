// Compile-only stand-in for Lottie's AnimatablePathValue owner (app/animation, a Lottie copy the app does not use).
package ui.handlers;

/** An owner. */
public abstract class Owner {
}
