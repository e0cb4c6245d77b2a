package app.callbacks

import android.util.Log
import com.google.android.ump.ConsentInformation
import com.google.android.ump.FormError

// Kinds 0 and 1 yield false, every other kind yields Unit
class ConstantSupplier(private val kind: Int) : () -> Any, ConsentInformation.OnConsentInfoUpdateFailureListener {
    /**
     * The result is typed Any, so callers must cast; kinds above 5 also yield Unit.
     */
    override fun invoke(): Any =
        when (kind) {
            0 -> false
            1 -> false
            else -> Unit
        }

    /** Kind 8: HomeActivity's consent update failed; ads are then not started from there. */
    override fun onConsentInfoUpdateFailure(error: FormError) {
        Log.w("Knitting", "consent update failed: " + error.message)
    }

    companion object {
        val FALSE_ZERO = ConstantSupplier(0)
        val FALSE_ONE = ConstantSupplier(1)
        val INSTANCE_TWO = ConstantSupplier(2)
        val INSTANCE_THREE = ConstantSupplier(3)
        val INSTANCE_FOUR = ConstantSupplier(4)
        val INSTANCE_FIVE = ConstantSupplier(5)
    }
}
