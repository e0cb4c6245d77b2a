// Stand-in for Hilt's ActivityComponentManager, under its R8 name. The app's components are hand-written,
// so it builds the activity component itself from the application's component.
package hf;

import android.app.Activity;

import app.callbacks.AppComponent;
import app.callbacks.ServiceComponent;
import app.callbacks.ViewModelComponent;

/**
 * Hilt's holder survives configuration changes; this one lives only as long as this manager.
 */
public class b_2 implements jf.b_2 {
    private final Activity activity;
    private final i_2 holder = new i_2();
    private volatile Object component;

    public b_2(Activity activity) {
        this.activity = activity;
    }

    /** generatedComponent(): the activity's component, built on first use. */
    @Override
    public Object b() {
        if (component == null) {
            synchronized (this) {
                if (component == null) {
                    AppComponent app = (AppComponent) ((jf.b_2) activity.getApplication()).b();
                    component = new ViewModelComponent(app, new ServiceComponent(app));
                }
            }
        }
        return component;
    }

    /** getSavedStateHandleHolder(). */
    public i_2 c() {
        return holder;
    }
}
