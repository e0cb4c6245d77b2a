// Compile-only stand-in for a library highlight drawable (a library case of app.anim.AnimatorUpdateDispatcher, never built by the app).
package app.pixelart;

/** fraction, invalidateSelf. */
public abstract class HighlightDrawable extends android.graphics.drawable.Drawable {
    public float fraction;
}
