// Compile-only stand-in for emoji2's MetadataRepo (library only).
package registry;

/** The emoji trie. */
public class EmojiTable {
    public Object root;
}
