// Compile-only stand-in for a library's static byte table under an R8 name.
package tables;

/** A lookup table the bit unpacking loads but never reads. */
public final class ByteTable {
    public static final byte[] table = {};
}
