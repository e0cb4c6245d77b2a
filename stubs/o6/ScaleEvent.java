// Compile-only stand-in for an R8-renamed gesture event of an unknown library (only its scale factor is read).
package o6;

/** The end of a pinch: the scale factor it reached. */
public class ScaleEvent {
    public float scaleFactor;
}
