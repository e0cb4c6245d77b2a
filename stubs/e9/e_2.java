// Compile-only stand-in for a Google datatransport internal under its R8 name (MultiTypeDispatcher, never constructed): retries Function.
package e9;

/** A retried function. */
public interface e_2 {
    Object apply(Object value);
}
