// Compile-only stand-in for Compose's Anchor (library cases of ui.handlers).
package ui.handlers;

/** A slot anchor. */
public final class ComposeSlot {
}
