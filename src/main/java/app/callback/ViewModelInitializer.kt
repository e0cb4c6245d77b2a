/*
 * A no-op callback for places that need a () -> Unit.
 */
package app.callback

object ViewModelInitializer : () -> Unit {
    override fun invoke() {

    }
}
