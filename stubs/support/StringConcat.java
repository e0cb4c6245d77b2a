// Compile-only stand-in for an R8 string-concatenation outline (library case).
package support;

/** Appends a value and a suffix and returns the text. */
public final class StringConcat {
    public static String appendAndFinish(StringBuilder sb, Object value, String suffix) {
        return sb.append(value).append(suffix).toString();
    }
}
