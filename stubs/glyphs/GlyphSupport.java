// Stands in for androidx.core's PaintCompat.hasGlyph under the name its caller uses.
package glyphs;

import android.graphics.Paint;

/** Glyph checks. */
public final class GlyphSupport {
    private GlyphSupport() {
    }

    /**
     * Calls Paint.hasGlyph directly; PaintCompat also answers below API 23, where it is absent.
     */
    public static boolean hasGlyph(Paint paint, String text) {
        return paint.hasGlyph(text);
    }
}
