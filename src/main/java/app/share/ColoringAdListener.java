/*
 * Full-screen ad callback shared by several screens, where kind picks both the target's type and
 * the reaction. For kinds 0, 1 and 3, the activity resumes through continueAfterAd both when the
 * ad shows and when it fails to show, so the flow continues either way. Kind 2 reacts only on
 * dismissal: it may close a ModeSelectionFragment dialog and then marks the fragment as shown.
 */
package app.share;

import android.util.Log;

import app.dialogs.ModeSelectionFragment;
import com.dradenex.coloring.crossstitch.activity.ShareActivity;
import com.dradenex.coloring.crossstitch.activity.ShareVideoActivity;
import com.dradenex.coloring.editor.ColoringActivity;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import kotlin.jvm.internal.Intrinsics;

public final class ColoringAdListener extends FullScreenContentCallback {
    /**
     * Cast according to kind in each callback; a target whose type does not match its kind fails
     * with ClassCastException.
     */
    public final Object target;
    public final int kind;
    public ColoringAdListener(Object object, int type) {
        this.kind = type;
        this.target = object;
    }

    /** ShareVideoActivity's form: kind 1. */
    public ColoringAdListener(ShareVideoActivity activity) {
        this(activity, 1);
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        // Only kind 2 reacts here. The dialog is closed only if pendingDismiss was set, but
        // wasShown becomes true after every dismissal.
        switch (this.kind) {
            case 2:
                Log.d("Knitting", "onAdDismissedFullScreenContent=============");
                ModeSelectionFragment fragment = (ModeSelectionFragment)this.target;
                if (fragment.pendingDismiss) fragment.dismissDialog(false, false);
                fragment.wasShown = true;
                break;
            default:
                super.onAdDismissedFullScreenContent();
                break;
        }
    }

    @Override
    public void onAdShowedFullScreenContent() {
        // Kind 2 and any unknown kind fall through to the superclass method here.
        switch (this.kind) {
            case 0:
                ((ShareActivity)this.target).continueAfterAd();
                break;
            case 1:
                ((ShareVideoActivity)this.target).continueAfterAd();
                break;
            case 3:
                ((ColoringActivity)this.target).continueAfterAd();
                break;
            default:
                super.onAdShowedFullScreenContent();
                break;
        }
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        switch (this.kind) {
            case 0:
                Intrinsics.checkNotNullParameter(adError, "var1");
                ((ShareActivity)this.target).continueAfterAd();
                break;
            case 1:
                Intrinsics.checkNotNullParameter(adError, "var1");
                ((ShareVideoActivity)this.target).continueAfterAd();
                break;
            // Kind 2 only null-checks the error and leaves its dialog as it is when the ad cannot
            // show.
            case 2:
                Intrinsics.checkNotNullParameter(adError, "p0");
                break;
            // Kind 3 and any kind outside 0 to 2 land here and are treated as a ColoringActivity.
            default:
                Intrinsics.checkNotNullParameter(adError, "var1");
                ((ColoringActivity)this.target).continueAfterAd();
                break;
        }
    }
}
