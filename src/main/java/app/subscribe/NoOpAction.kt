/*
 * Shared callback that does nothing each time it is invoked.
 */
package app.subscribe

object NoOpAction : () -> Unit {

    override fun invoke() {
        /* no-op */
    }
}
