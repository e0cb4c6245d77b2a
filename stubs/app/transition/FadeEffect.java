// Compile-only stand-in for a library fade transition (a library case of app.anim.AnimatorUpdateDispatcher, never built by the app).
package app.transition;

import android.view.View;

/** targetView. */
public abstract class FadeEffect {
    public View targetView;
}
