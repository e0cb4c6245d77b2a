package app.ui.picklist

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner

// kind 0: the fragment itself, 1: owner from a producer, otherwise: store of a lazily resolved owner
class StoreSupplier(private val source: Any, private val kind: Int) : Function0<Any?> {
    override fun invoke(): Any? {
        // A kind that doesn't match the source type throws ClassCastException. Kind 1 returns the
        // owner, not its store.
        return when (kind) {
            0 -> source as Fragment
            1 -> (source as Function0<*>).invoke() as ViewModelStoreOwner
            else -> ((source as Lazy<*>).value as ViewModelStoreOwner).viewModelStore
        }
    }
}
