/*
 * Coroutine step that reports a failed artwork load on the list screen. invoke copies the step
 * through create and runs invokeSuspend at once. When the captured flag is set, it stops the
 * pull-to-refresh spinner and shows a long toast with the pull_down_retry_tip text; when the flag
 * is clear, it does nothing.
 */
package coloring.gallery;

import android.widget.Toast;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import kotlin.coroutines.Continuation;
import com.dradenex.coloring.crossstitch.R;
import com.dradenex.coloring.explore.UserArtworkListFragment;
import kotlin.Unit;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.ResultKt;
import kotlinx.coroutines.CoroutineScope;
import util.CommonUtils;

public final class ErrorToastAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public final boolean showError;
    public final /* synthetic */ UserArtworkListFragment fragment;

    public ErrorToastAction(boolean showError, UserArtworkListFragment userArtworkListFragment, Continuation continuation) {
        super(2, continuation);
        this.showError = showError;
        this.fragment = userArtworkListFragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ErrorToastAction(this.showError, this.fragment, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ErrorToastAction errorToastAction = (ErrorToastAction) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        errorToastAction.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows a failed incoming result before any view is touched.
        ResultKt.throwOnFailure(obj);
        if (this.showError) {
            UserArtworkListFragment userArtworkListFragment = this.fragment;
            SwipeRefreshLayout swipeRefreshLayout = userArtworkListFragment.swipeRefreshLayout;
            CommonUtils.checkNotNull(swipeRefreshLayout);
            swipeRefreshLayout.setRefreshing(false);
            // Duration 1 is Toast.LENGTH_LONG. The spinner is stopped first, so the list no longer
            // shows a refresh in progress when the message appears.
            Toast.makeText(userArtworkListFragment.getActivity(), R.string.pull_down_retry_tip, 1).show();
        }
        return Unit.INSTANCE;
    }
}
