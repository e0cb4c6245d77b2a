// Stand-in for Hilt's ViewComponentManager, under its R8 name. A view's component is the one of the
// activity (or other component holder) whose context it was inflated with.
package hf;

import android.content.Context;
import android.content.ContextWrapper;
import android.view.View;

public final class l_2 implements jf.b_2 {
    private final View view;
    private volatile Object component;

    public l_2(View view) {
        this.view = view;
    }

    /** generatedComponent(): the enclosing holder's component, looked up on first use. */
    @Override
    public Object b() {
        if (component == null) {
            Context context = view.getContext();
            while (!(context instanceof jf.b_2) && context instanceof ContextWrapper) {
                context = ((ContextWrapper) context).getBaseContext();
            }
            // With no holder in the chain this cast throws, where Hilt fails with
            // IllegalStateException.
            component = ((jf.b_2) context).b();
        }
        return component;
    }
}
