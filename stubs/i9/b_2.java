// Compile-only stand-in for a Google datatransport internal under its R8 name (MultiTypeDispatcher, never constructed): Encoding.
package i9;

/** An event payload encoding. */
public class b_2 {
}
