// Compile-only stand-in for Lottie's NetworkCache context provider (TaggedWrapper's cache methods, library only).
package store;

/** The context the cache directory is taken from. */
public class ContextHolder {
    public Object context;
}
