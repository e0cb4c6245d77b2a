/*
 * Contract whose input already is the Intent to launch, returned unchanged after null checks; the
 * returned Intent and result code are passed to d.a_2 as the output.
 */
package activity.result;

import android.content.Intent;

import androidx.activity.o_2;

import kotlin.jvm.internal.Intrinsics;

public final class StartActivityForResultContract extends ActivityResultContract {
    @Override
    public final Intent createIntent(o_2 context, Object input) {
        Intent intent = (Intent) input;
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(intent, "input");
        return intent;
    }

    @Override
    public final Object parseResult(Intent intent, int resultCode) {
        return new d.a_2(intent, resultCode);
    }
}
