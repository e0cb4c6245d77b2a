/*
 * Base for contracts that turn an input into a launch Intent and a returned Intent plus result
 * code into an output.
 */
package activity.result;

import android.content.Intent;

import androidx.activity.o_2;

import kotlin.jvm.internal.Intrinsics;

public abstract class ActivityResultContract {
    public abstract Intent createIntent(o_2 context, Object input);

    /**
     * Default gives no immediate result, after checking context.
     */
    public CompatWrapper getSynchronousResult(o_2 context, Object input) {
        Intrinsics.checkNotNullParameter(context, "context");
        return null;
    }

    public abstract Object parseResult(Intent intent, int resultCode);
}
