/*
 * Zero-argument callbacks whose invoke does nothing; the mode argument is not stored, so all six
 * shared instances behave the same.
 */
package app.pixelart

// Callbacks that do nothing
class ViewCommand(mode: Int) : () -> Unit {
    override fun invoke() { }
    companion object {
        @JvmField val ARITY_1 = ViewCommand(1)
        val ARITY_2 = ViewCommand(2)
        val ARITY_3 = ViewCommand(3)
        val ARITY_4 = ViewCommand(4)
        val ARITY_5 = ViewCommand(5)
        val ARITY_6 = ViewCommand(6)
    }
}
