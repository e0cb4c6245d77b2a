// Compile-only stand-in for emoji2's GlyphChecker (library only).
package emoji;

/** Tells whether a glyph can be drawn. */
public class RendererBase {
}
