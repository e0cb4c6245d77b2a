// Compile-only stand-in for ViewCompat.getTransitionName under an R8 name (library cases only).
package j2;

import android.view.View;

/** k the transition name. */
public final class u0_2 {
    /**
     * ViewCompat also gives a name below API 21, where this method is absent.
     */
    public static String k(View view) {
        return view.getTransitionName();
    }
}
