package app.dispatch;

import com.dradenex.coloring.crossstitch.activity.ShareActivity;
import com.dradenex.coloring.crossstitch.activity.ShareVideoActivity;

import androidx.fragment.app.Fragment;

import com.dradenex.coloring.crossstitch.KnittingActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Deferred actions, chosen by kind: 23 and 24 ask for the storage permission on the image and the
 * video share screens once the user has read why; 25 and 27-29 give the game dialogs the game
 * screen's view model.
 */
public final class PermissionCallback implements Function0<Object> {
    public final Object target;
    public final int kind;

    public PermissionCallback(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        // Kinds 25 and 27-29 need target to be a Fragment attached to a KnittingActivity, else a
        // cast or requireActivity throws.
        switch (kind) {
            // The share cases launch and return Unit; the answer arrives through the activity's
            // launcher.
            case 23:
                ((ShareActivity) target).requestPermissionLauncher.launch("android.permission.WRITE_EXTERNAL_STORAGE");
                break;
            case 24:
                ((ShareVideoActivity) target).requestPermissionLauncher.launch("android.permission.WRITE_EXTERNAL_STORAGE");
                break;
            case 25:
            case 27:
            case 28:
            case 29:
                // The game dialogs' view model: the one of the game screen that shows them.
                return ((KnittingActivity) ((Fragment) target).requireActivity()).getViewModel();
        }
        // Any other kind does nothing.
        return Unit.INSTANCE;
    }
}
