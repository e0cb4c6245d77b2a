// Stands in for Compose's IntOffset packing (x in the high 32 bits, y in the low).
package packing;

/** Packs two ints into a long. */
public final class PackedOffset {
    private PackedOffset() {
    }

    public static long pack(int x, int y) {
        return ((long) x << 32) | (y & 0xFFFFFFFFL);
    }
}
