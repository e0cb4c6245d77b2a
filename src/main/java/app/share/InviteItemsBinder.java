/*
 * Fills the invite screen's share slots from a list of share targets, then reveals the More entry.
 * Each of the first three items sets the icon and label of its numbered slot, makes the slot
 * visible and attaches an InviteClickListener that carries the item and its zero-based slot index.
 * Items past the third are ignored. InviteCoroutine launches this on the main dispatcher with the
 * list already queried, and it runs straight through without suspending.
 */
package app.share;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.binding.InviteBinding;
import app.model.ShareItem;

import com.dradenex.coloring.crossstitch.activity.InviteActivity;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ResultKt;

public final class InviteItemsBinder extends SuspendLambda implements Function2<Object, Object, Object> {


    /**
     * Share targets in display order; only indexes 0 to 2 are read.
     */
    public final List<ShareItem> $items;
    /**
     * Its binding must already be set; each access rechecks it and throws
     * UninitializedPropertyAccessException if it is still null.
     */
    public final InviteActivity activity;

    /**
     * InviteCoroutine passes a null continuation here; when the lambda is launched, the coroutine
     * machinery calls create to get the running instance.
     */
    public InviteItemsBinder(List<ShareItem> list, InviteActivity inviteActivity, Continuation continuation) {
        super(2, continuation);
        this.$items = list;
        this.activity = inviteActivity;
    }

    @Override
    public final Continuation create(Object obj, Continuation<?> continuation) {
        // Reuses the same list and activity; the scope argument is not kept.
        return new InviteItemsBinder(this.$items, this.activity, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Runs the body once on a new instance; the result is always Unit.
        InviteItemsBinder inviteItemsBinder = (InviteItemsBinder) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        inviteItemsBinder.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was resumed with a failure, before any view is touched.
        ResultKt.throwOnFailure(obj);
        // Up to three share targets get their own slot; the last entry is always shown.
        if (this.$items.size() >= 1) {
            // With five items, this block, the next two and the More block all run; with zero
            // items, only the More block runs.
            final ShareItem shareItem = (ShareItem) this.$items.get(0);
            final InviteActivity inviteActivity = this.activity;
            InviteBinding inviteBinding = inviteActivity.binding;
            if (inviteBinding == null) {
                // Always throws, so an unset lateinit binding fails before any view of the slot
                // has changed.
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            ImageView imageView = inviteBinding.ivShare1;
            // checkNotNull throws a NullPointerException if the binding lacks this view, so a
            // layout without the slot fails here rather than being skipped.
            Intrinsics.checkNotNull(imageView);
            imageView.setImageDrawable(shareItem.icon);
            InviteBinding inviteBinding2 = inviteActivity.binding;
            if (inviteBinding2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            TextView textView = inviteBinding2.tvShare1;
            Intrinsics.checkNotNull(textView);
            textView.setText(shareItem.label);
            InviteBinding inviteBinding3 = inviteActivity.binding;
            if (inviteBinding3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            View view = inviteBinding3.layoutShare1;
            Intrinsics.checkNotNull(view);
            // 0 is View.VISIBLE; the slot is made visible only after its icon and label are set.
            view.setVisibility(0);
            InviteBinding inviteBinding4 = inviteActivity.binding;
            if (inviteBinding4 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            View view2 = inviteBinding4.layoutShare1;
            Intrinsics.checkNotNull(view2);
            // The index 0 passed with the item tells the listener which slot was tapped; slots two
            // and three pass 1 and 2.
            view2.setOnClickListener(new InviteClickListener(inviteActivity, shareItem, 0));
        }
        if (this.$items.size() >= 2) {
            // Same steps as slot one, using the ivShare2, tvShare2 and layoutShare2 views.
            final ShareItem shareItem2 = (ShareItem) this.$items.get(1);
            final InviteActivity inviteActivity2 = this.activity;
            InviteBinding inviteBinding5 = inviteActivity2.binding;
            if (inviteBinding5 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            ImageView imageView2 = inviteBinding5.ivShare2;
            Intrinsics.checkNotNull(imageView2);
            imageView2.setImageDrawable(shareItem2.icon);
            InviteBinding inviteBinding6 = inviteActivity2.binding;
            if (inviteBinding6 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            TextView textView2 = inviteBinding6.tvShare2;
            Intrinsics.checkNotNull(textView2);
            textView2.setText(shareItem2.label);
            InviteBinding inviteBinding7 = inviteActivity2.binding;
            if (inviteBinding7 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            View view3 = inviteBinding7.layoutShare2;
            Intrinsics.checkNotNull(view3);
            view3.setVisibility(0);
            InviteBinding inviteBinding8 = inviteActivity2.binding;
            if (inviteBinding8 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            View view4 = inviteBinding8.layoutShare2;
            Intrinsics.checkNotNull(view4);
            view4.setOnClickListener(new InviteClickListener(inviteActivity2, shareItem2, 1));
        }
        if (this.$items.size() >= 3) {
            // Third and last numbered slot; any fourth or later item is left undisplayed.
            final ShareItem shareItem3 = (ShareItem) this.$items.get(2);
            final InviteActivity inviteActivity3 = this.activity;
            InviteBinding inviteBinding9 = inviteActivity3.binding;
            if (inviteBinding9 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            ImageView imageView3 = inviteBinding9.ivShare3;
            Intrinsics.checkNotNull(imageView3);
            imageView3.setImageDrawable(shareItem3.icon);
            InviteBinding inviteBinding10 = inviteActivity3.binding;
            if (inviteBinding10 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            TextView textView3 = inviteBinding10.tvShare3;
            Intrinsics.checkNotNull(textView3);
            textView3.setText(shareItem3.label);
            InviteBinding inviteBinding11 = inviteActivity3.binding;
            if (inviteBinding11 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            View view5 = inviteBinding11.layoutShare3;
            Intrinsics.checkNotNull(view5);
            view5.setVisibility(0);
            InviteBinding inviteBinding12 = inviteActivity3.binding;
            if (inviteBinding12 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            View view6 = inviteBinding12.layoutShare3;
            Intrinsics.checkNotNull(view6);
            view6.setOnClickListener(new InviteClickListener(inviteActivity3, shareItem3, 2));
        }

        // Runs whatever the list size is, so the More entry appears even when no share target was
        // found.
        InviteBinding inviteBinding13 = this.activity.binding;
        if (inviteBinding13 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        View view7 = inviteBinding13.layoutMore;
        Intrinsics.checkNotNull(view7);
        view7.setVisibility(0);
        InviteBinding inviteBinding14 = this.activity.binding;
        if (inviteBinding14 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        View view8 = inviteBinding14.layoutMore;
        Intrinsics.checkNotNull(view8);
        // More gets an InviteClickHandler with argument 1 rather than a share item, so it does not
        // depend on the list.
        view8.setOnClickListener(new InviteClickHandler(this.activity, 1));
        // Returns Unit; the coroutine completes once every slot is bound.
        return Unit.INSTANCE;
    }
}
