/*
 * Four shared instances, one per mode, serve as placeholder callbacks. An argument of the wrong
 * type throws ClassCastException, while mode 2 accepts any value.
 */
package app.dialogs

// Callbacks that do nothing beyond checking the type of their argument.
class SimpleCallback(val mode: Int) : Function1<Any, Unit> {
    override fun invoke(value: Any) {
        when (mode) {
            0 -> value as CardItem2
            1 -> value as CardItem
            2 -> value
            else -> (value as Number).toInt()
        }
    }

    companion object {
        @JvmField
        val onDialogItem = SimpleCallback(0)

        @JvmField
        val onRequestItem = SimpleCallback(1)

        @JvmField
        val onPaletteItem = SimpleCallback(2)

        /**
         * ShareDialog's no-argument constructor uses this instance as its share action.
         */
        @JvmField
        val onNumberChanged = SimpleCallback(3)
    }
}
