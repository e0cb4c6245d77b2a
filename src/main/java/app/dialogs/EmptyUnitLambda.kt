/*
 * Shared stateless no-argument callback that does nothing and returns Unit.
 */
package app.dialogs

object EmptyUnitLambda : () -> Unit {

    override fun invoke() = Unit

}
