package app.client

import android.content.Context
import android.net.ConnectivityManager
import app.options.ClientOptions

/** Makes the client the application polls at start-up until the device is online. */
object ClientFactory {
    /**
     * Keeps the application context, so holding the client does not keep an activity alive.
     */
    fun create(context: Context, options: ClientOptions) = Client(context.applicationContext, options.kind)
}

/** A start-up client and the state it polls. */
class Client(context: Context, val kind: Int) {
    val state = ConnectionState(context)
}

/** Whether the device has a connected network. */
class ConnectionState(private val context: Context) {
    @Suppress("DEPRECATION")
    fun isReady(): Boolean {
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // No active network, or one not yet connected, counts as not ready.
        return manager.activeNetworkInfo?.isConnected == true
    }
}
