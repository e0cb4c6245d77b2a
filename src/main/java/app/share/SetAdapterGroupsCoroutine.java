/*
 * Coroutine body that hands a group list to the CategoryActivity's adapter. It requires the
 * adapter to be set, then launches CheckInstalledAppsCoroutine on the IO dispatcher in the scope
 * of the adapter's view model. It returns at once and does not wait for that work to finish.
 */
package app.share;

import app.format.NumberFormatter;
import app.gallery.CategoryAdapter;
import app.gallery.CheckInstalledAppsCoroutine;
import com.dradenex.coloring.crossstitch.activity.CategoryActivity;
import java.util.List;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.ResultKt;

public final class SetAdapterGroupsCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public final CategoryActivity activity;
    public final List groups;

    public SetAdapterGroupsCoroutine(CategoryActivity activity, List groups, Continuation completation) {
        super(2, completation);
        this.activity = activity;
        this.groups = groups;
    }

    @Override
    public final Continuation create(Object value, Continuation completation) {
        return new SetAdapterGroupsCoroutine(activity, groups, completation);
    }

    @Override
    public final Object invoke(Object value, Object invokeFunction) {
        return ((SetAdapterGroupsCoroutine)this.create((CoroutineScope)value, (Continuation)invokeFunction)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        CategoryAdapter adapter = this.activity.adapter;
        // An unset adapter throws UninitializedPropertyAccessException naming the property; the
        // throw null after it is never reached.
        if (adapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
            throw null;
        }

        List groups = this.groups;
        // A null group list throws here, before anything is launched.
        Intrinsics.checkNotNullParameter(groups, "groups");
        // The check's lifetime follows the scope returned for adapter.viewModel, not this
        // coroutine.
        BuildersKt.launch(NumberFormatter.getViewModelScope(adapter.viewModel), kotlinx.coroutines.Dispatchers.getIO(), CoroutineStart.DEFAULT, new CheckInstalledAppsCoroutine(adapter, groups, null));
        return Unit.INSTANCE;
    }
}
