/*
 * Returns the owner activity's default view-model creation extras, read anew on each invoke.
 */
package app.callbacks

import androidx.activity.ComponentActivity

class CreationExtrasSupplier(
    private val owner: ComponentActivity,
    private val kind: Int
) : () -> Any {
    private fun provideCreationExtras() = owner.defaultViewModelCreationExtras

    override fun invoke(): Any = provideCreationExtras()
}
