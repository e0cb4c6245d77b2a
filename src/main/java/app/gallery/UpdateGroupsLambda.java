/*
 * Rebuilds CategoryAdapter's items from a new group list in one coroutine step that never
 * suspends, then submits the result. The list is cleared and refilled, and an ad placeholder may
 * be inserted. A fresh ArrayList copy then goes to submitList, so later edits to items leave the
 * submitted list unchanged.
 */
package app.gallery;

import kotlin.Unit;

import com.dradenex.coloring.crossstitch.model.Group;

import config.AppGlobals;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.CoroutineScope;

import kotlin.jvm.functions.Function2;

import kotlin.ResultKt;

import java.util.ArrayList;
import java.util.List;

public final class UpdateGroupsLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final CategoryAdapter adapter;
    public final List<Group> $groups;

    public UpdateGroupsLambda(CategoryAdapter categoryAdapter, List<Group> list, Continuation continuation) {
        super(2, continuation);
        this.adapter = categoryAdapter;
        this.$groups = list;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new UpdateGroupsLambda(this.adapter, this.$groups, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((UpdateGroupsLambda) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // Clearing first stops groups and placeholders from earlier updates piling up across
        // repeated calls.
        this.adapter.items.clear();
        this.adapter.items.addAll(this.$groups);
        ArrayList<Group> arrayList = this.adapter.items;
        // an ad placeholder row (id -2) goes after the third group
        if (arrayList.size() > 3 && (AppGlobals.promoteCrossStitch || AppGlobals.houseAdsEnabled)) {
            arrayList.add(3, new Group(-2, 0, null, true, 0, 0, false, "", null, null, 0, false, null));
        }
        // The submitted list is a copy of the adapter's items list, which also holds the placeholder.
        this.adapter.submitList(new ArrayList<>(this.adapter.items));
        return Unit.INSTANCE;
    }
}
