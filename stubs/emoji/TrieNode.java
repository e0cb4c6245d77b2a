// Compile-only stand-in for emoji2's MetadataRepo.Node (library only).
package emoji;

import android.util.SparseArray;

/** A node of the emoji trie. */
public class TrieNode {
    public SparseArray<TrieNode> children;
    public EmojiEntry metadata;
}
