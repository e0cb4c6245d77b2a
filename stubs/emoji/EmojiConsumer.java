// Compile-only stand-in for emoji2's EmojiProcessor.EmojiProcessCallback (library only).
package emoji;

/** Receives each matched emoji and gives the result. */
public interface EmojiConsumer {
    boolean accept(CharSequence sequence, int start, int end, EmojiEntry entry);

    Object getResult();
}
