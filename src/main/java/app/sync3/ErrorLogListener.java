/*
 * A Play services failure listener whose only action, in mode 0, is a non-null check on the
 * exception; in any other mode onFailure does nothing.
 */
package app.sync3;

import com.google.android.gms.tasks.OnFailureListener;
import kotlin.jvm.internal.Intrinsics;


public final class ErrorLogListener implements OnFailureListener {
    public final int mode;

    public ErrorLogListener(int mode) {
        this.mode = mode;
    }

    @Override
    public void onFailure(Exception it) {
        switch (mode) {
            case 0: {
                // Only the argument check runs; the failure itself is ignored.
                Intrinsics.checkNotNullParameter(it, "it");
                break;
            }
        }
    }
}
