// Compile-only stand-in for a Google datatransport internal under its R8 name (MultiTypeDispatcher, never constructed): a merged metrics builder.
package y4;

/** A builder chosen by kind. */
public class i_2 {
    public i_2(int kind) {
    }
}
