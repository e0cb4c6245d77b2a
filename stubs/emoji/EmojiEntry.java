// Compile-only stand-in for emoji2's TypefaceEmojiRasterizer (library only).
package emoji;

import tables.BufferReader;

/** One emoji's metadata; the low bits of flags cache whether it can be drawn. */
public class EmojiEntry {
    public int flags;
    public BufferReader item = new BufferReader();

    public BufferReader getItem() {
        return item;
    }
}
