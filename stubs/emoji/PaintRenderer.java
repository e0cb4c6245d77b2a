// Compile-only stand-in for emoji2's DefaultGlyphChecker (library only).
package emoji;

import android.graphics.Paint;

/** Checks glyphs with a paint; builders is its per-thread string builder. */
public class PaintRenderer extends RendererBase {
    public static final ThreadLocal<StringBuilder> builders = new ThreadLocal<>();
    public final Paint paint = new Paint();
}
