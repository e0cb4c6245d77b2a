// Compile-only stand-in for androidx.core's ColorUtils.compositeColors (a library case of app.anim.AnimatorUpdateDispatcher, never built by the app); hands on to it.
package app.color;

/** composite. */
public final class ColorBlender {
    public static int composite(int foreground, int background) {
        return androidx.core.graphics.ColorUtils.compositeColors(foreground, background);
    }
}
