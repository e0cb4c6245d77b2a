/*
 * Runs one coroutine step once the category groups are known. It shows the empty-state text when
 * there are no groups and hides it otherwise. It then starts a background check on the IO
 * dispatcher in the view model's scope, handing over the adapter and the same groups. create
 * copies the captured binding, list and adapter into a fresh instance, and invoke runs that
 * instance at once. invokeSuspend never suspends and returns Unit.
 */
package app.gallery;

import android.widget.TextView;

import kotlin.Unit;

import com.dradenex.coloring.crossstitch.model.Group;
import com.dradenex.coloring.crossstitch.ui.gallery.CategoryViewModel;


import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;

import kotlin.jvm.functions.Function2;

import kotlin.ResultKt;

import app.format.NumberFormatter;

import com.dradenex.coloring.crossstitch.databinding.FragmentCategoryLayoutBinding;

import java.util.List;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class EmptyStateLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final FragmentCategoryLayoutBinding $this_run;
    public final List<Group> $items;
    public final CategoryAdapter adapter;

    public EmptyStateLambda(FragmentCategoryLayoutBinding itemViewBinding, List<Group> list, CategoryAdapter categoryAdapter, Continuation continuation) {
        super(2, continuation);
        this.$this_run = itemViewBinding;
        this.$items = list;
        this.adapter = categoryAdapter;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        List<Group> list = this.$items;
        CategoryAdapter categoryAdapter = this.adapter;
        return new EmptyStateLambda(this.$this_run, list, categoryAdapter, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((EmptyStateLambda) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the value it resumed with is a failure, so a failed start stops before any
        // view is touched.
        ResultKt.throwOnFailure(obj);
        ((TextView) this.$this_run.emptyView).setVisibility(this.$items.isEmpty() ? 0 : 8);
        final CategoryAdapter categoryAdapter = this.adapter;
        List<Group> items = this.$items;
        categoryAdapter.getClass();
        final CategoryViewModel categoryViewModel = categoryAdapter.viewModel;
        // launch returns at once and this step does not wait for the check. Visibility above is 0
        // (VISIBLE) for an empty list and 8 (GONE) otherwise.
        BuildersKt.launch(NumberFormatter.viewModelScope(categoryViewModel), Dispatchers.getIO(), CoroutineStart.DEFAULT, new CheckInstalledAppsCoroutine(categoryAdapter, items, null));
        return Unit.INSTANCE;
    }
}
