// Compile-only stand-in for an R8 string-concat outline (a library case of app.anim2.TaggedDelegate).
package text;

/** concat. */
public final class Strings {
    public static String concat(String a, String b) {
        return a + b;
    }
}
