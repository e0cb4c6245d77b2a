/*
 * Coroutine body that removes up to three files belonging to one work: its path, its cache file
 * and a PNG under the works directory. It then asks storage to flush and starts LoadWorksCoroutine
 * in the fragment's lifecycle scope on the IO dispatcher to reload the list. It never suspends, so
 * one call to invokeSuspend does the whole job, while create and invoke only build a fresh
 * instance carrying the same work and fragment.
 */
package app.mywork.tasks;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.File;

import kotlinx.coroutines.BuildersKt;
import androidx.lifecycle.LifecycleOwnerKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
import util.NameGenerator;
import kotlin.ResultKt;
import templates.FilePaths;
import templates.StorageManager;
import kotlinx.coroutines.CoroutineStart;

public final class DeleteFilesCoroutine extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final WorkListFragment fragment;
    public final FilePaths workFiles;

    public DeleteFilesCoroutine(FilePaths filePaths, WorkListFragment workListFragment, Continuation continuation) {
        super(2, continuation);
        this.workFiles = filePaths;
        this.fragment = workListFragment;
    }

    @Override
    @NonNull
    public final Continuation create(Object obj, @NonNull Continuation<?> continuation) {
        return new DeleteFilesCoroutine(workFiles, fragment, continuation);
    }

    @Nullable
    @Override
    public final Object invoke(@NonNull CoroutineScope coroutineScope, @Nullable Continuation<? super Unit> continuation) {
        return ((DeleteFilesCoroutine) create(coroutineScope, (Continuation<?>) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Nullable
    @Override
    public final Object invokeSuspend(@NonNull Object obj) {
        // Rethrows if the coroutine was resumed with a failure, before any file is touched.
        ResultKt.throwOnFailure(obj);
        StorageManager storageManager = StorageManager.instance;
        File workFile = new File(workFiles.getPath());
        // Each file is checked first, so a missing file is skipped and the other files are still
        // removed.
        if (workFile.exists()) {
            workFile.delete();
        }
        File cacheFile = workFiles.getCacheFile();
        if (cacheFile.exists()) {
            cacheFile.delete();
        }
        // The name is built from FilePaths.worksDir, a slash, the work's name and the .png
        // extension, so a work named sample maps to worksDir/sample.png.
        File pngFile = new File(NameGenerator.buildFileName(new StringBuilder().append(FilePaths.worksDir).append("/"), workFiles.name, ".png"));
        if (pngFile.exists()) {
            pngFile.delete();
        }
        storageManager.flush();

        // The reload runs in the fragment's lifecycle scope, so it is cancelled if that lifecycle
        // is destroyed before it finishes.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(fragment), Dispatchers.getIO(), CoroutineStart.DEFAULT, (scope, cont) -> new LoadWorksCoroutine(fragment).load((Continuation<? super Unit>) cont));
        return Unit.INSTANCE;
    }
}
