// Compile-only stand-in for emoji2's EmojiProcessor.ProcessorSm (library only).
package emoji;

/** The matching state over the emoji trie. */
public class EmojiMatcher {
    public final TrieNode root;
    public TrieNode node;
    public Object matchedNode;
    public int state = 1;
    public int count;
    public int lastCodePoint;

    public EmojiMatcher(TrieNode root, boolean useEmojiAsDefaultStyle, int[] emojiAsDefaultStyleExceptions) {
        this.root = root;
        this.node = root;
    }

    public void reset() {
        state = 1;
        node = root;
        count = 0;
    }

    public boolean isValidEmoji() {
        return false;
    }
}
