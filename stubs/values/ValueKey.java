// Compile-only stand-in for an unknown library key type named by the unused cache.Listener.
package values;

/** A key. */
public final class ValueKey {
}
