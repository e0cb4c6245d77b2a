// Compile-only stand-in for Compose's Composer (library cases only).
package runtime;

/** A composer. */
public interface UiComposer {
}
