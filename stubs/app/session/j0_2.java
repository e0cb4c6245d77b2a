// Compile-only stand-in for Compose's DisposableEffectResult unregistering l0_2 (an R8 name; library cases only).
package app.session;

import android.content.Context;

/** The registration to undo. */
public final class j0_2 {
    public j0_2(Context context, l0_2 callbacks) {
    }
}
