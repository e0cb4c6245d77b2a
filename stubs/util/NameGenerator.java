// Stands in for the release build's outlined string concatenation helper.
package util;

/** Joins a message and a value, as the generated bindings' error texts do. */
public final class NameGenerator {
    private NameGenerator() {
    }

    public static String concat(String text, Object value) {
        return text + value;
    }

    /** Appends two parts to a builder and returns the whole text. */
    public static String buildFileName(StringBuilder builder, String name, String suffix) {
        return builder.append(name).append(suffix).toString();
    }

    /** The builder of five texts joined, as the sign-in logs start their message. */
    public static StringBuilder concat(String a, String b, String c, String d, String e) {
        return new StringBuilder(a).append(b).append(c).append(d).append(e);
    }
}
