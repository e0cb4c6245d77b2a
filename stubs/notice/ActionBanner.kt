// Compile-only stand-in for Material's Snackbar as its action click reaches it (dispatchDismiss is
// protected in the real one); ClickHandler's kind 14, a case the app never constructs.
package notice

/** A banner with an action. */
class ActionBanner {
    /** Dismisses the banner, reporting why. */
    fun dispatchDismiss(event: Int): Unit = throw UnsupportedOperationException("compile-only stand-in")
}
