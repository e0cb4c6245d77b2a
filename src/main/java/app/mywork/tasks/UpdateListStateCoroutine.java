/*
 * Coroutine body that pushes a list of works into the fragment's adapter and shows or hides the
 * empty-state layout to match. It never suspends, so invokeSuspend does all the work in one call,
 * while create and invoke only build a fresh instance with the same fragment and list.
 */
package app.mywork.tasks;

import android.view.View;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.List;

import app.binding.EmptyListBindingBase;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
import kotlin.ResultKt;
import templates.FilePaths;

public final class UpdateListStateCoroutine extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final WorkListFragment fragment;
    public final List<FilePaths> works;

    public UpdateListStateCoroutine(WorkListFragment workListFragment, List<FilePaths> list, Continuation continuation) {
        super(2, continuation);
        this.fragment = workListFragment;
        this.works = list;
    }

    @Override
    @NotNull
    public final Continuation create(@Nullable Object obj, @NotNull Continuation<?> continuation) {
        return new UpdateListStateCoroutine(fragment, works, continuation);
    }

    @Override
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> continuation) {
        return ((UpdateListStateCoroutine) create(coroutineScope, (Continuation<?>) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(@NotNull Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);

        // If the adapter is not set yet, the list is not shown anywhere, but the empty-state
        // layout below is still updated.
        if (fragment.adapter != null) {
            fragment.adapter.submitList(works);
        }
        // A null list counts as empty, so a list of zero works shows noStitchLayout and a list of
        // three works hides it.
        if (works == null || works.isEmpty()) {
            EmptyListBindingBase binding = fragment.binding;
            // Throws if the fragment's binding is null, so this must run while the fragment's view
            // binding exists and, because it changes view visibility, on the main thread.
            Intrinsics.checkNotNull(binding);
            binding.noStitchLayout.setVisibility(View.VISIBLE);
        } else {
            EmptyListBindingBase binding2 = fragment.binding;
            Intrinsics.checkNotNull(binding2);
            binding2.noStitchLayout.setVisibility(View.GONE);
        }
        return Unit.INSTANCE;
    }
}
