// Compile-only stand-in for a Google datatransport internal under its R8 name (MultiTypeDispatcher, never constructed): a callback marker.
package x8;

/** Marker interface. */
public interface c_2 {
}
