/*
 * Handles clicks for several buttons on the filter screen, choosing the branch by the action code
 * fixed at construction. Code 0 opens the export dialog, and code 1 shows an ad when one is ready.
 * Every other code publishes the current work on the activity.
 */
package app.export;

import android.view.View;

import androidx.fragment.app.FragmentManager;

import app.ads.AdManager;
import app.callback.ActivityResultHandler;
import com.dradenex.coloring.crossstitch.KnittingApp;
import com.dradenex.coloring.export.FilterActivity;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class ExportOptionsClickListener implements View.OnClickListener {
    public final int action;
    public final FilterActivity activity;

    public ExportOptionsClickListener(FilterActivity cameraActivity, int i) {
        this.action = i;
        this.activity = cameraActivity;
    }

    @Override
    public final void onClick(View view) {
        int flag = this.action;
        FilterActivity cameraActivity = activity;

        switch (flag) {
            case 0: {
                int arg0 = FilterActivity.initialFlags;
                Intrinsics.checkNotNullParameter(cameraActivity, "this$0");
                String workId = cameraActivity.workId;
                // A null workId counts as false. The prefix check is case-sensitive, so an id
                // starting with "c_" also gives false.
                boolean z2 = workId != null && StringsKt.startsWith(workId, "C_", false);
                ExportDialogFragment fragment = new ExportDialogFragment(z2);
                FragmentManager fragmentManager = cameraActivity.getSupportFragmentManager();
                Intrinsics.checkNotNullExpressionValue(fragmentManager, "getSupportFragmentManager(...)");
                // The fragment manager registers the dialog under this tag.
                fragment.show(fragmentManager, "ExportToDoDialog");
                break;
            }
            case 1: {
                int arg0 = FilterActivity.initialFlags;
                Intrinsics.checkNotNullParameter(cameraActivity, "this$0");
                KnittingApp app = KnittingApp.instance;
                // If no ad is ready, the click does nothing at all.
                if (AdManager.getInstance().isReady()) {
                    AdManager adManager = AdManager.getInstance();
                    // The handler wrapping this activity with code 25 is handed to show as the
                    // callback.
                    ActivityResultHandler callback = new ActivityResultHandler(cameraActivity, 25);
                    adManager.show(cameraActivity, null, callback);
                    break;
                }
                break;
            }
            // Any action other than 0 or 1, including negative values, falls through to
            // publishing.
            default: {
                int arg0 = FilterActivity.initialFlags;
                Intrinsics.checkNotNullParameter(cameraActivity, "this$0");
                cameraActivity.publishWork();
                break;
            }
        }
    }
}
