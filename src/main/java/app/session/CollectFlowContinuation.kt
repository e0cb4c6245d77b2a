package app.session

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.consumeEach
import state.ValueRef

// Dispatches pending work for every signal received; the channel is cancelled once the loop ends
internal fun Channel<Unit>.collectSource(): suspend CoroutineScope.() -> Unit = {
    this@collectSource.consumeEach {
        // Called once per received signal, in order; a throw here ends the loop.
        ValueRef.dispatchPending()
    }
}
