/*
 * A dialog button listener shared by two screens and chosen by kind. Kind 0 treats target as a
 * CollectCardsDialog and starts ApplyLockCoroutine on that dialog's view model with value. Any
 * other kind treats target as an EmailLinkCatcherActivity and passes value to finishWithResult.
 */
package app.dialogs;

import android.content.DialogInterface;

import app.auth.BaseAuthActivity;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;
import app.format.NumberFormatter;
import app.game.ApplyLockCoroutine;
import kotlin.jvm.internal.Intrinsics;
import com.dradenex.coloring.crossstitch.ui.game.KnittingViewModel;
import com.firebase.ui.auth.ui.email.EmailLinkCatcherActivity;
import kotlinx.coroutines.CoroutineStart;

public final class DialogClickHandler implements DialogInterface.OnClickListener {
    public final int kind;
    public final int value;
    public final Object target;

    /**
     * The parameters come in the order value, kind, target, which differs from the field order.
     * Callers must pass the value first.
     */
    public DialogClickHandler(int value, int kind, Object target) {
        this.kind = kind;
        this.target = target;
        this.value = value;
    }

    @Override
    public final void onClick(DialogInterface arg0, int arg1) {
        int kind = this.kind;
        int value = this.value;
        Object target = this.target;
        switch (kind) {
            case 0:
                CollectCardsDialog dialog = (CollectCardsDialog) target;
                int id = CollectCardsDialog.DEFAULT_ID;
                Intrinsics.checkNotNullParameter(dialog, "this$0");
                KnittingViewModel viewModel = dialog.getViewModel();
                viewModel.getClass();
                // The coroutine runs on the default dispatcher in the scope that
                // NumberFormatter.viewModelScope returns for the view model. onClick does not wait
                // for it and returns at once.
                BuildersKt.launch(NumberFormatter.viewModelScope(viewModel), Dispatchers.getDefault(), CoroutineStart.DEFAULT, new ApplyLockCoroutine(viewModel, value, null));
                return;
            // Every kind other than 0 ends up here, so the cast succeeds only when target really
            // is an EmailLinkCatcherActivity.
            default:
                BaseAuthActivity activity = (EmailLinkCatcherActivity) target;
                int unused = EmailLinkCatcherActivity.n;
                activity.finishWithResult(null, value);
                return;
        }
    }
}
