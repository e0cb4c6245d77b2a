// Compile-only stand-in for the futures library's internal type under an R8 name: a future whose state the helper swaps (AbstractFuture).
package sorting;

/** The futures' atomic helper takes it; nothing in the app builds one. */
public class SortContext {
}
