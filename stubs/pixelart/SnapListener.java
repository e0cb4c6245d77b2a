// Compile-only stand-in for the snap helper library's SnapListener (not served here); no member is called.
package pixelart;

/** Told when a snapping list settles on an item. */
public interface SnapListener {
}
