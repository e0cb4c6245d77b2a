// Compile-only stand-in for a library's float-valued state holder, reached only by library code through
// SkuDetailsFlowMapper's last case.
package app.session

interface FloatSliderHost {
    val state: State

    interface State {
        fun update(value: Float)
    }
}
