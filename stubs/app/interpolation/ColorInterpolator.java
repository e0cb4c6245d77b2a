// Compile-only stand-in for an ARGB interpolation outline (a library case of app.anim.AnimatorUpdateDispatcher, never built by the app).
package app.interpolation;

/** interpolate between two colours. */
public final class ColorInterpolator {
    public static int interpolate(float fraction, int from, int to) {
        return (Integer) new android.animation.ArgbEvaluator().evaluate(fraction, from, to);
    }
}
