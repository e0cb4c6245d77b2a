// Compile-only stand-in for Compose's Applier (library cases of ui.handlers).
package ui.handlers;

/** An applier. */
public interface SuccessState {
}
