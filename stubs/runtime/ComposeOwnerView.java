// Compile-only stand-in for Compose's internal AndroidComposeView (library cases only).
package runtime;

/** The compose owner view. */
public abstract class ComposeOwnerView {
}
