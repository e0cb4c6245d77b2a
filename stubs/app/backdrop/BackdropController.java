// Compile-only stand-in for a library backdrop fader (a library case of app.anim.AnimatorUpdateDispatcher, never built by the app).
package app.backdrop;

import android.graphics.drawable.Drawable;

/** backgroundDrawable and its alpha. */
public abstract class BackdropController {
    public Drawable backgroundDrawable;
    public float backgroundAlpha;
}
