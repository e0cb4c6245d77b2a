// Compile-only stand-in for a library orientation listener (a library case of app.anim2.TaggedDelegate).
package payload;

/** A holder. */
public final class PayloadHolder {
}
