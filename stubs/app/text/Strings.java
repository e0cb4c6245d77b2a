// Stands in for the release build's outlined string concatenation helper.
package app.text;

/** Joins a prefix, a number and a suffix into one text. */
public final class Strings {
    private Strings() {
    }

    public static String concat(String prefix, int value, String suffix) {
        return prefix + value + suffix;
    }
}
