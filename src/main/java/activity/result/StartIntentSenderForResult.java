/*
 * Contract whose k_2 input travels as an extra under the intent-sender-request action, so the
 * launched Intent carries it. The returned Intent and result code are passed to d.a_2, as in
 * StartActivityForResultContract.
 */
package activity.result;

import android.content.Intent;

import androidx.activity.o_2;

import d.k_2;

import kotlin.jvm.internal.Intrinsics;

public final class StartIntentSenderForResult extends ActivityResultContract {
    @Override
    public final Intent createIntent(o_2 context, Object input) {
        k_2 extras = (k_2) input;
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(extras, "input");
        Intent putExtra = new Intent("androidx.activity.result.contract.action.INTENT_SENDER_REQUEST").putExtra("androidx.activity.result.contract.extra.INTENT_SENDER_REQUEST", extras);
        Intrinsics.checkNotNullExpressionValue(putExtra, "Intent(ACTION_INTENT_SEN…NT_SENDER_REQUEST, input)");
        return putExtra;
    }

    @Override
    public final Object parseResult(Intent intent, int resultCode) {
        return new d.a_2(intent, resultCode);
    }
}
