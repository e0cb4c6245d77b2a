// Compile-only stand-in for emoji2's EmojiSpan (library only).
package emoji;

/** A span drawing one emoji. */
public class GlyphSpan {
}
