// Compile-only stand-in for a merged library callback interface (a library case of app.anim2.TaggedDelegate).
package profile;

/** A marker. */
public interface DialogCallbacks {
}
