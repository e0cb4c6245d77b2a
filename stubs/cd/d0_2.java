// Compile-only stand-in for Compose's composableLambdaInstance (an R8 name; library cases only).
package cd;

/** t wraps a lambda. */
public final class d0_2 {
    public static Object t(int key, Object block, boolean tracked) {
        // Returns the block unwrapped here; Compose wraps it in a composable lambda object.
        return block;
    }
}
