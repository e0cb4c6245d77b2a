/*
 * Slot callback that takes a SuccessState, a SlotWriter and a RememberManager, and either
 * registers the value as a RememberObserver or writes it into the slots.
 */
package ui.handlers

import kotlin.jvm.functions.Function3
import kotlin.jvm.internal.Lambda

class SlotCallbackAction(
    private val value: Any,
    private val mode: Int
) : Lambda<Unit>(3), Function3<Any?, Any?, Any?, Unit> {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?) {
        p1 as SuccessState
        val slots = p2 as SlotWriter
        val rememberManager = p3 as RememberManager
        // Mode 0 needs value to be a RememberObserver; any other mode stores value through
        // setValue unchanged.
        when (mode) {
            0 -> rememberManager.track(value as RememberObserver)
            else -> slots.setValue(value)
        }
    }
}
