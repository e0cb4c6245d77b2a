// Compile-only stand-in for Compose's AndroidUiFrameClock (an R8 name; library cases only).
package app.session;

import android.view.Choreographer;

/** a the choreographer. */
public final class t0_2 {
    public Choreographer a;
}
