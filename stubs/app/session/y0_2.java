// Compile-only stand-in for Compose's ClipboardManager interface (an R8 name).
package app.session;

/** A clipboard. */
public interface y0_2 {
}
