// Compile-only stand-in for an R8-merged holder of Kotlin stdlib and coroutines helpers.
package helpers;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;

/** launchIn is launch$default. */
public final class KtHelpers {
    private KtHelpers() {}

    public static Job launchIn(CoroutineScope scope, CoroutineContext context, int start, Function2 block, int mask) {
        return fe.BuildersKt.launch(scope, context, start, block, mask);
    }
}
