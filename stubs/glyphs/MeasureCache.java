// Compile-only stand-in for androidx.core PaintCompat's per-thread bounds pair (library only).
package glyphs;

import pairs.RectPair;

/** Per-thread reusable rects. */
public final class MeasureCache {
    public static final ThreadLocal<RectPair> rectPairs = new ThreadLocal<>();

    private MeasureCache() {
    }
}
