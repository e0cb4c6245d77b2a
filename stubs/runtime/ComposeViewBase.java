// Compile-only stand-in for Compose's AbstractComposeView under its R8 member names (library cases only).
package runtime;

/** a composes the content. */
public abstract class ComposeViewBase {
    public abstract void a(Object composer, int changed);
}
