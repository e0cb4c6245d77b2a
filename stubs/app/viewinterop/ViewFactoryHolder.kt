// Compile-only stand-in for Compose ui's ViewFactoryHolder (AndroidView's view holder), which is
// internal to Compose; ViewFactoryHolderAction, its merged callbacks, is reached by nothing in the app.
package app.viewinterop

import android.view.View

private fun unused(): Nothing = throw UnsupportedOperationException("compile-only stand-in")

/** Holds an interop view and its callbacks. */
class ViewFactoryHolder<T : View> {
    val releaseBlock: Any get() = unused()
    val resetBlock: Any get() = unused()
    val updateBlock: Any get() = unused()

    companion object {
        /** Detaches the holder's saveable state. */
        @JvmStatic
        fun h(holder: ViewFactoryHolder<*>): Unit = unused()
    }
}
