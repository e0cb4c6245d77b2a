/*
 * Deferred zero-argument action: mode 0 removes the string key from the ViewCache's cache only
 * when flag is true; mode 1 attaches the Session to the SessionHolder and ignores flag.
 */
package app.session

import app.viewutil.ViewCache
import kotlin.jvm.internal.Lambda
import session.Session
import session.SessionHolder

class DeferredKeyAction private constructor(
    private val mode: Int,
    private val flag: Boolean,
    private val target: Any,
    private val argument: Any
) : Lambda<Unit>(0), Function0<Unit> {
    /**
     * Each constructor fixes mode, so the casts in invoke always match the stored target and
     * argument types.
     */
    constructor(flag: Boolean, target: ViewCache, argument: String) : this(0, flag, target, argument)
    constructor(target: SessionHolder, argument: Session, flag: Boolean) : this(1, flag, target, argument)

    override fun invoke() {
        when (mode) {
            0 -> if (flag) {
                (target as ViewCache).cache.remove(argument as String)
            }
            else -> (target as SessionHolder).attach(argument as Session)
        }
    }
}
