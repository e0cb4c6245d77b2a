// Compile-only stand-in for an unknown library holder type named by the unused cache.Listener.
package cache;

/** A holder. */
public final class GridSamplerHolder {
}
