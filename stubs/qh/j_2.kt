// Compile-only stand-in for OkHttp's RealConnection (only its handshake is read).
package qh

import okhttp3.Handshake

/** A connection and its TLS handshake [e]. */
class j_2 {
    @JvmField
    var e: Handshake? = null
}
