// Compile-only stand-in for an R8 outline of androidx.lifecycle's LifecycleOwner.lifecycleScope.
package app.scope

import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope

/** The owner's lifecycle-bound coroutine scope. */
fun LifecycleOwner.scopeOf(): LifecycleCoroutineScope = lifecycleScope
