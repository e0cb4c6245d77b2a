// Compile-only stand-in for a Google datatransport internal under its R8 name (MultiTypeDispatcher, never constructed): Transformer.
package i9;

/** Turns a value into another. */
public interface d_2 {
    Object apply(Object value);
}
