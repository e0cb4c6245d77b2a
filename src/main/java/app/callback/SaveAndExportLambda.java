/*
 * Coroutine body that ends a save. When openFilter is true it reads back a texture on the GL
 * thread and opens FilterActivity with the drawing, work and texture ids; otherwise it shows a
 * save_fail toast. Both paths finish by hiding the progress view. invoke builds a fresh copy
 * through create and runs it at once.
 */
package app.callback;

import android.content.Intent;
import android.opengl.GLSurfaceView;
import android.view.View;
import android.widget.Toast;

import com.dradenex.coloring.crossstitch.R;
import com.dradenex.coloring.editor.ColoringActivity;
import com.dradenex.coloring.editor.DrawingView;
import com.dradenex.coloring.export.FilterActivity;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import templates.FilePaths;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;
import app.tasks.ReadbackTask;

public final class SaveAndExportLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final boolean openFilter;
    public final ColoringActivity activity;

    public SaveAndExportLambda(final boolean openFilter, final ColoringActivity owner, Continuation completion) {
        super(2, completion);
        this.openFilter = openFilter;
        this.activity = owner;
    }

    @Override
    public final Continuation create(
        Object value,
        Continuation completion
    ) {
        return new SaveAndExportLambda(this.openFilter, this.activity, completion);
    }

    @Override
    public final Object invoke(
        Object scope,
        Object completion
    ) {
        return ((SaveAndExportLambda) this.create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        if (this.openFilter) {
            ColoringActivity activity = this.activity;
            GLSurfaceView view = activity.drawingView;

            if (view == null) {
                Intrinsics.throwUninitializedPropertyAccessException("drawingView");
                throw null;
            }

            // readResult starts at 0 and serves as both the answer slot and the lock; the
            // ReadbackTask is queued onto the GL thread with the current pendingIndex.
            int index = activity.pendingIndex;
            int[] readResult = new int[] { 0 };
            view.queueEvent(new ReadbackTask(
                view, index, readResult, 9));

            // Blocks the calling thread until readResult is notified; the zero check skips the
            // wait when the queued task already wrote a value. An interrupt is only printed, so
            // execution goes on with whatever readResult holds, possibly 0.
            synchronized (readResult) {
                try {
                    if (readResult[0] == 0) {
                        readResult.wait();
                    }
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }

            // The value read back replaces pendingIndex and is sent as the texture extra below.
            activity.pendingIndex = readResult[0];

            Intent intent =
                new Intent(this.activity, FilterActivity.class);

            // template must be set at this point; checkNotNull throws otherwise.
            FilePaths drawingTemplate = this.activity.template;
            Intrinsics.checkNotNull(drawingTemplate);

            intent.putExtra("drawing", drawingTemplate.drawingName);
            intent.putExtra("exportTime", System.currentTimeMillis());

            FilePaths workTemplate = this.activity.template;
            Intrinsics.checkNotNull(workTemplate);

            intent.putExtra("wid", workTemplate.workId);
            intent.putExtra("texture", this.activity.pendingIndex);
            DrawingView view2 = this.activity.drawingView;

            if (view2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("drawingView");
                throw null;
            }

            // drawingView is read again for each extra, and each read throws if it was never
            // assigned.
            intent.putExtra("outline", view2.getOutlineTexture());
            view2 = this.activity.drawingView;

            if (view2 != null) {
                intent.putExtra("indexTexture", view2.patternTexture);
                this.activity.startActivity(intent);
                // The new screen slides in from the right while this one slides out to the left.
                this.activity.overridePendingTransition(
                    R.anim.slide_from_right, R.anim.slide_to_left);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("drawingView");
                throw null;
            }

        } else {
            Toast.makeText(
                this.activity,
                R.string.save_fail,
                Toast.LENGTH_SHORT).show();
        }

        // Reached on both branches, so the progress view is hidden after the filter screen is
        // started or the toast is shown; an unassigned progressView throws here.
        View progress = this.activity.progressView;

        if (progress != null) {
            progress.setVisibility(View.GONE);

            return Unit.INSTANCE;
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("progressView");
            throw null;
        }
    }
}
