// Compile-only stand-in for an R8 outline of StringBuilder appends (library code).
package ui.handlers;

/** appendAndBuild appends the text and the end character. */
public final class StringBuilderUtils {
    public static String appendAndBuild(StringBuilder builder, String text, char end) {
        return builder.append(text).append(end).toString();
    }
}
