// Compile-only stand-in for a Google datatransport internal under its R8 name (MultiTypeDispatcher, never constructed): an unidentified library class.
package u8;

/** Called by a merged callback. */
public class b_2 {
    public static int t;

    public void n() {
    }
}
