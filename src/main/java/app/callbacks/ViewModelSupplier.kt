/*
 * Returns the activity's default view-model factory or its view-model store, chosen by kind.
 */
package app.callbacks

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore

class ViewModelSupplier(
    private val owner: ComponentActivity,
    private val kind: Int
) : () -> Any {
    private fun provideFactory(): ViewModelProvider.Factory = owner.defaultViewModelProviderFactory

    private fun provideStore(): ViewModelStore = owner.viewModelStore

    override fun invoke(): Any =
        when (kind) {
            // Only the even kinds from 0 to 22 are listed here, so kind 24 or −2 still gets the
            // store.
            0, 2, 4, 6, 8, 10, 12, 14, 16, 18, 20, 22 -> provideFactory()
            else -> provideStore()
        }
}
