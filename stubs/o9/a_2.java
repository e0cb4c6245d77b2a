// Compile-only stand-in for a Google datatransport internal under its R8 name (MultiTypeDispatcher, never constructed): a constant holder.
package o9;

/** Constants. */
public final class a_2 {
    public static int e;

    private a_2() {
    }
}
