// Stand-in for Hilt's ApplicationComponentManager and FragmentComponentManager (merged under one R8 name).
// The app's components are hand-written, so it builds them itself.
package hf;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;

import androidx.fragment.app.Fragment;

import app.anim2.TaggedDelegate;
import app.callbacks.ActivityScopedComponent;
import app.callbacks.AppComponent;
import app.callbacks.ViewModelComponent;
import app.common.AdManager;

public final class g_2 implements jf.b_2 {
    private final TaggedDelegate application;
    private final Fragment fragment;
    private volatile Object component;

    public g_2(TaggedDelegate application) {
        this.application = application;
        this.fragment = null;
    }

    public g_2(Fragment fragment) {
        this.application = null;
        this.fragment = fragment;
    }

    /** generatedComponent(): the application's component, or the fragment's, built on first use. */
    @Override
    public Object b() {
        if (component == null) {
            synchronized (this) {
                if (component == null) {
                    component = create();
                }
            }
        }
        return component;
    }

    private Object create() {
        if (application != null) {
            return new AppComponent(new if_.a_2((Context) application.target), new AdManager(), new AdManager());
        }
        // Hilt first checks the fragment's host and fails with its own message; requireActivity
        // throws IllegalStateException instead.
        ViewModelComponent activity = (ViewModelComponent) ((jf.b_2) fragment.requireActivity()).b();
        return new ActivityScopedComponent(activity.appComponent, activity.activityComponent, activity);
    }

    /** findActivity(context): unwraps context wrappers down to the activity. */
    public static Activity c(Context context) {
        while (context instanceof ContextWrapper && !(context instanceof Activity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        return (Activity) context;
    }
}
