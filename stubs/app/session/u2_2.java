// Compile-only stand-in for Compose's WindowRecomposer getCompositionContext (an R8 name; library cases only).
package app.session;

import android.view.View;

/** b reads a view's composition context. */
public final class u2_2 {
    public static Object b(View view) {
        return view.getTag(com.dradenex.coloring.crossstitch.R.id.androidx_compose_ui_view_composition_context);
    }
}
