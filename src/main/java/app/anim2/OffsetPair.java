/*
 * Mutable pair of float offsets along the X and Y axes.
 */
package app.anim2;

public final class OffsetPair {
    public float offsetX;
    public float offsetY;
}
