// Stands in for Compose's packed IntOffset helpers (x in the high 32 bits, y in the low).
package geometry;

/** Reads packed offsets. */
public final class OffsetUtils {
    public static final long ZERO = 0L;

    private OffsetUtils() {
    }

    public static int getX(long offset) {
        return (int) (offset >> 32);
    }

    public static int getY(long offset) {
        return (int) offset;
    }

    public static boolean isEqual(long a, long b) {
        return a == b;
    }
}
