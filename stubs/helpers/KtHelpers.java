// Compile-only stand-in for an R8-merged holder of Kotlin stdlib and coroutines helpers.
package helpers;

import java.util.List;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;

/** launchIn is launch$default, listFrom listOf. */
public final class KtHelpers {
    private KtHelpers() {}

    public static Job launchIn(CoroutineScope scope, CoroutineContext context, int start, Function2 block, int mask) {
        return fe.BuildersKt.launch(scope, context, start, block, mask);
    }

    public static <T> List<T> listFrom(T[] elements) {
        return kotlin.collections.CollectionsKt.listOf(elements);
    }
}
