/*
 * Connects editor events to ColoringActivity. onMenuItemSelected acts on the history item at
 * position i: the new button opens a PaletteDialogFragment for the current work, edit selects the
 * item in the view model and delete removes it. The two enable methods set the enabled state and
 * opacity of the undo and redo buttons. Every call to setEditButtonEnabled may also launch a
 * background canvas save.
 */
package app.callback;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwnerKt;

import com.dradenex.coloring.crossstitch.R;
import com.dradenex.coloring.editor.ColoringActivity;

import templates.FilePaths;
import app.ui2.PaletteDialogFragment;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class HistoryListener {
    public final ColoringActivity activity;

    public HistoryListener(ColoringActivity coloringActivity) {
        this.activity = coloringActivity;
    }

    public void onMenuItemSelected(int i, MenuItem menuItem) {
        Intrinsics.checkNotNullParameter(menuItem, "item");
        if (menuItem.getItemId() == R.id.newButton) {
            int tab = PaletteDialogFragment.TAB_DEFAULT;
            FilePaths filePaths = this.activity.template;
            // The new button needs a loaded template, and checkNotNull throws if there is none;
            // the work ID and the position reach the dialog as the "wid" and "position" arguments.
            Intrinsics.checkNotNull(filePaths);
            String workId = filePaths.workId;
            Intrinsics.checkNotNullExpressionValue(workId, "getWorkId(...)");
            PaletteDialogFragment paletteDialogFragment = new PaletteDialogFragment();
            Bundle bundle = new Bundle();
            bundle.putString("wid", workId);
            bundle.putInt("position", i);
            paletteDialogFragment.setArguments(bundle);
            paletteDialogFragment.show(this.activity.getSupportFragmentManager(), "PaletteListDialog");
            return;
        }
        if (menuItem.getItemId() == R.id.editButton) {
            int index = ColoringActivity.DEFAULT_STATE;
            this.activity.getViewModel().select(i);
        } else if (menuItem.getItemId() == R.id.deleteButton) {
            int index = ColoringActivity.DEFAULT_STATE;
            this.activity.getViewModel().removeItem(i);
        }
    }

    public void setEditButtonEnabled(boolean z) {
        View view = this.activity.undoButton;
        Intrinsics.checkNotNull(view);
        view.setEnabled(z);
        View view2 = this.activity.undoButton;
        Intrinsics.checkNotNull(view2);
        // A disabled button stays visible but is faded to 30 percent opacity.
        view2.setAlpha(z ? 1.0f : 0.3f);
        // Save the canvas at most once every 10 seconds
        if (System.currentTimeMillis() - this.activity.lastActionTime > 10000) {
            // The save runs on the activity's IO dispatcher, which must already be set, inside its
            // lifecycle scope, so it is cancelled if the activity is destroyed; CanvasRefreshTask
            // updates lastActionTime only when it finishes.
            LifecycleCoroutineScope scope = LifecycleOwnerKt.getLifecycleScope(this.activity);
            CoroutineContext context = this.activity.ioDispatcher;
            Intrinsics.checkNotNull(context);
            BuildersKt.launch(scope, context, CoroutineStart.DEFAULT, new CanvasRefreshTask(this.activity, null));
        }
    }

    public void setToolbarButtonEnabled(boolean z) {
        View view = this.activity.redoButton;
        Intrinsics.checkNotNull(view);
        view.setEnabled(z);
        View view2 = this.activity.redoButton;
        Intrinsics.checkNotNull(view2);
        view2.setAlpha(z ? 1.0f : 0.3f);
    }
}
