// Compile-only stand-in for Compose's Composer (library cases only).
package ui.handlers;

/** A composer. */
public interface Composer {
}
