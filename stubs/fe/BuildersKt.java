// Compile-only stand-in for kotlinx-coroutines' BuildersKt.launch$default as the decompiled callers call it.
package fe;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

/** launch$default. */
public final class BuildersKt {
    private BuildersKt() {}

    /**
     * launch with Kotlin's default-argument mask: bit 0 drops the context, bit 1 the start mode
     * (which is otherwise the ordinal of a CoroutineStart).
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static Job launch(CoroutineScope scope, CoroutineContext context, int start, Function2 block, int mask) {
        CoroutineContext ctx = (mask & 1) != 0 || context == null ? EmptyCoroutineContext.INSTANCE : context;
        CoroutineStart mode = (mask & 2) != 0 ? CoroutineStart.DEFAULT : CoroutineStart.values()[start];
        return kotlinx.coroutines.BuildersKt.launch(scope, ctx, mode, block);
    }
}
