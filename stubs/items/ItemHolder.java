// Compile-only stand-in for Material carousel's package-private KeylineState under an R8 name.
package items;

/** A carousel strategy's keyline state; nothing in the app builds one. */
public class ItemHolder {
}
