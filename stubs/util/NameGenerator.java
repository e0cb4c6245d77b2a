// Stands in for the release build's outlined string concatenation helper.
package util;

/** Joins a message and a value, as the generated bindings' error texts do. */
public final class NameGenerator {
    private NameGenerator() {
    }

    public static String concat(String text, Object value) {
        return text + value;
    }
}
