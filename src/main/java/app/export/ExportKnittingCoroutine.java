/*
 * Coroutine body that hands an exported file to KnittingActivity and then clears the activity's
 * exportStarted flag. This re-enables the cross-stitch button handled by
 * ExportButtonClickListener. invoke builds a fresh copy through create and runs it at once with
 * Unit.
 */
package app.export;

import android.content.Intent;
import android.net.Uri;

import com.dradenex.coloring.crossstitch.KnittingActivity;
import com.dradenex.coloring.export.ExportActivity;

import java.io.File;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * Opens the knitting screen for the given file and resets the export flag.
 */
public final class ExportKnittingCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ExportActivity activity;
    public final File file;

    public ExportKnittingCoroutine(ExportActivity activity, File file, Continuation completion){
        super(2, completion);
        this.activity = activity;
        this.file = file;
    }

    @Override
    public Object invokeSuspend(Object it) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // If the coroutine was resumed with a failure, this rethrows it, so no screen is started
        // and the flag stays set.
        ResultKt.throwOnFailure(it);
        Intent intent = new Intent(this.activity, KnittingActivity.class);
        intent.putExtra("imgPath", Uri.fromFile(this.file).toString());
        activity.startActivity(intent);
        // The flag is cleared only after the knitting screen is started, so another tap cannot
        // start a second export before then.
        activity.exportStarted = false;
        return Unit.INSTANCE;
    }

    @Override
    public Continuation create(Object value, Continuation completion) {
        // Each run gets its own instance, bound to the same activity and file.
        return (Continuation)(new ExportKnittingCoroutine(this.activity, this.file, completion));
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        return ((ExportKnittingCoroutine)this.create((CoroutineScope)p1, (Continuation)p2)).invokeSuspend(Unit.INSTANCE);
    }
}
