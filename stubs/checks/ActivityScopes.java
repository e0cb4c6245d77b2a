// Compile-only stand-in for Play services' Preconditions under an R8 holder name (a library case of app.anim2.TaggedDelegate).
package checks;

/** checkNotEmpty. */
public final class ActivityScopes {
    public static String checkNotEmpty(String value) {
        if (value == null || value.isEmpty()) throw new IllegalArgumentException("Given String is empty or null");
        return value;
    }
}
