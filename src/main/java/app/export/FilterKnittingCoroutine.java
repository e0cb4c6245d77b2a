/*
 * Coroutine body that starts KnittingActivity for a file produced by FilterActivity and then
 * clears exportRunning. When the work id starts with "C_", it also splits the id on underscores
 * and passes its second and third parts as the coloring ids.
 */
package app.export;

import android.content.Intent;
import android.net.Uri;

import com.dradenex.coloring.crossstitch.KnittingActivity;
import com.dradenex.coloring.export.FilterActivity;

import java.io.File;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.text.StringsKt;
import kotlinx.coroutines.CoroutineScope;

/**
 * Opens the knitting screen for the given file; a work id starting with "C_" also passes the coloring ids.
 */
public final class FilterKnittingCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final FilterActivity activity;
    public final File file;

    public FilterKnittingCoroutine(FilterActivity activity, File file, Continuation completion) {
        super(2, completion);
        this.activity = activity;
        this.file = file;
    }

    @Override
    public Object invokeSuspend(Object it) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(it);
        Intent intent = new Intent(activity, KnittingActivity.class);
        intent.putExtra("imgPath", Uri.fromFile(this.file).toString());
        String workId = activity.workId;
        // The prefix match is case-sensitive, so an id starting with "c_" adds no ids, and neither
        // does a null id.
        if (workId != null && StringsKt.startsWith(workId, "C_", false)) {
            try {
                // The split has no limit, so "C_u1_w9" gives [C, u1, w9], making coloringUid u1
                // and coloringWid w9. For "C_u1" the second get throws; the catch swallows it, and
                // only coloringUid has been added.
                intent.putExtra("coloringUid", (String) StringsKt.split(activity.workId, new String[]{"_"}, false, 0).get(1));
                intent.putExtra("coloringWid", (String) StringsKt.split(activity.workId, new String[]{"_"}, false, 0).get(2));
            } catch (Exception ignored) {
            }
        }
        activity.startActivity(intent);
        // The flag is cleared after the launch, so FilterActivity can start another export.
        activity.exportRunning = false;
        return Unit.INSTANCE;
    }

    @Override
    public Continuation create(Object value, Continuation completion) {
        return (Continuation)(new FilterKnittingCoroutine(this.activity, this.file, completion));
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        return ((FilterKnittingCoroutine)this.create((CoroutineScope)p1, (Continuation)p2)).invokeSuspend(Unit.INSTANCE);
    }
}
