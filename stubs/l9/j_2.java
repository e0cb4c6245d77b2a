// Compile-only stand-in for a Google datatransport internal under its R8 name (MultiTypeDispatcher, never constructed): TransportContext.
package l9;

/** A transport context. */
public class j_2 {
}
