/*
 * Success listener for Play services tasks that hands each task result straight to a stored
 * one-argument callback, whatever its kind. The kind only changes the preamble: kinds 0, 1, 2, 3,
 * 5 and 6 check the callback for null first. Kinds 1 and 5 also read a DEFAULT_FLAG constant from
 * the invite or export activity into a local.
 */
package app.callbacks;

import com.dradenex.coloring.crossstitch.activity.InviteActivity;
import com.dradenex.coloring.export.ExportActivity;
import com.google.android.gms.tasks.OnSuccessListener;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class SuccessListenerWrapper implements OnSuccessListener {
    public final int kind;
    public final Function1 callback;

    public SuccessListenerWrapper(int kind, Function1 callback) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public void onSuccess(Object p0) {
        switch (kind) {
            case 0 -> {
                // checkNotNullParameter throws when callback is null, before the result is
                // delivered; kinds 4, 7 and the default skip this check and invoke it directly.
                Intrinsics.checkNotNullParameter(callback, "$tmp0");
                callback.invoke(p0);
            }
            case 1 -> {
                int DEFAULT_FLAG = InviteActivity.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(callback, "$tmp0");
                callback.invoke(p0);
            }
            case 2 -> {
                Intrinsics.checkNotNullParameter(callback, "$tmp0");
                callback.invoke(p0);
            }
            case 3 -> {
                Intrinsics.checkNotNullParameter(callback, "$tmp0");
                callback.invoke(p0);
            }
            case 4 -> callback.invoke(p0);
            case 5 -> {
                int DEFAULT_FLAG = ExportActivity.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(callback, "$tmp0");
                callback.invoke(p0);
            }
            case 6 -> {
                Intrinsics.checkNotNullParameter(callback, "$tmp0");
                callback.invoke(p0);
            }
            case 7 -> callback.invoke(p0);
            default -> callback.invoke(p0);
        }
    }
}
