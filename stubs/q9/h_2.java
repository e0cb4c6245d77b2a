// Compile-only stand-in for a Google datatransport internal under its R8 name (MultiTypeDispatcher, never constructed): Uploader.
package q9;

/** The uploader; i is its metrics store. */
public class h_2 {
    public Object i;
}
