package app.viewinterop

import app.viewinterop.ViewFactoryHolder

// Kind selects which block runs:
//  0 = release block, then ViewFactoryHolder.h
//  1 = reset block
//  anything else = update block
class ViewFactoryHolderAction(private val holder: ViewFactoryHolder<*>, private val kind: Int) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        when (kind) {
            0 -> {
                (holder.releaseBlock as (Any?) -> Unit)(null)
                ViewFactoryHolder.h(holder)
            }
            1 -> (holder.resetBlock as (Any?) -> Unit)(null)
            else -> (holder.updateBlock as (Any?) -> Unit)(null)
        }
    }
}
