package app.scope

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.CoroutineScope

/** The coroutine scope of a screen: its lifecycle scope, cancelled when the screen is destroyed. */
fun LifecycleOwner.scopeOf(): CoroutineScope = lifecycleScope
