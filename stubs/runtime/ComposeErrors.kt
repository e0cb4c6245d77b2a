// Compile-only stand-in for Compose runtime's error helper (library cases only).
package runtime

/** runtimeError throws. */
object ComposeErrors {
    @JvmStatic
    fun runtimeError(message: String): Nothing = throw IllegalStateException(message)
}
