package app.session

import android.view.View

import com.dradenex.coloring.crossstitch.R
import app.session.u2_2

// Waits on the recomposer, then clears the view's composition context if it still points to it.
class ComposeCleanupCoroutine(
    val owner: v.i2_2,
    val view: View,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {

    /**
     * The finally block runs on cancellation too, so the tag is cleared however waiting ends.
     */
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
        try {
            y4.f_2.H(owner.q, v.z1_2(2, null))
        } finally {
            // Clears only when the view still refers to this owner, so a context set later by
            // another owner is kept.
            if (u2_2.b(view) === owner) {
                view.setTag(R.id.androidx_compose_ui_view_composition_context, null)
            }
        }
    }
}
