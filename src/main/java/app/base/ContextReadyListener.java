package app.base;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import app.share.BaseActivity;
import app.share.BaseAdActivity;

/**
 * The inject hook each Hilt-style activity base registers: once the activity has a context it asks for its
 * component. Kinds 1, 3 and 4 come from BaseAdActivity and InjectingActivity (initLayout); the others from
 * the BaseActivity families (injectActivity).
 */
public class ContextReadyListener implements OnContextAvailableListener {
    public final Object target;
    public final int kind;

    public ContextReadyListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onContextAvailable(Context context) {
        // Kinds 1, 3, 4 and 13 need a BaseAdActivity target and any other kind a BaseActivity. A
        // mismatched pair fails the cast only when the context arrives.
        switch (kind) {
            case 1:
            case 3:
            case 4:
            case 13:
                ((BaseAdActivity) target).initLayout();
                return;
            default:
                ((BaseActivity) target).injectActivity();
        }
    }
}
