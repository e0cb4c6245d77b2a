// Compile-only stand-in for Coil's ViewTarget as app.view.ViewWrapper (which nothing uses) names it.
package app.view;

/** A target bound to a view. */
public interface ViewTarget {
}
