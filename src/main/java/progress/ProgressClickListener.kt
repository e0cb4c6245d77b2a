/*
 * Handles a LoadDataProgressView button click. Kind 0 finishes the view's activity. Any other kind
 * swaps the error tip and retry button for the loading text, then reruns applyFinalTemplate on the
 * IO dispatcher within the handler activity's scope.
 */
package progress

import android.app.Activity
import android.view.View
import app.callback.LoadFailureHandler
import app.callback.applyFinalTemplate
import com.dradenex.coloring.ui.LoadDataProgressView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import scopes.ActivityScopes

/** The progress view's buttons: 0 closes the screen, 1 hides the error and loads the template again. */
class ProgressClickListener(private val view: LoadDataProgressView, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        if (kind == 0) {
            (view.context as Activity).finish()
            return
        }
        // If the view's failure listener is not a LoadFailureHandler, there is nothing to retry,
        // so the click does nothing and the error stays visible.
        val handler = view.loadFailureListener as? LoadFailureHandler ?: return
        view.errorTipView.visibility = View.GONE
        view.retryButton.visibility = View.GONE
        view.gradientTextView.visibility = View.VISIBLE
        ActivityScopes.lifecycleScope(handler.activity).launch(Dispatchers.IO) {
            applyFinalTemplate(handler.activity, handler.file)
        }
    }
}
