/*
 * Abstract ad-activity base whose type picks both the context-available listener it registers and
 * the injector interface used in initLayout. The injected flag limits that cast to one per
 * instance.
 */
package app.callbacks;

import app.share.BaseAdActivity;
import app.share.CategoryActivityInjector;

public abstract class InjectingActivity extends BaseAdActivity {
    public boolean injected = false;
    public final int type;

    /**
     * Type 1 registers listener code 4, and any other type registers code 1.
     */
    public InjectingActivity(int i) {
        this.type = i;
        switch (i) {
            case 1:
                addOnContextAvailableListener(new g.m_2(this, 4));
                return;
            default:
                this.injected = false;
                addOnContextAvailableListener(new g.m_2(this, 1));
                return;
        }
    }

    @Override
    public final void initLayout() {
        // the component is requested only once per instance
        switch (this.type) {
            case 0:
                if (!this.injected) {
                    this.injected = true;
                    ((HomeActivityInjector) b()).getClass();
                    return;
                }
                return;
            default:
                if (!this.injected) {
                    this.injected = true;
                    ((CategoryActivityInjector) b()).getClass();
                    return;
                }
                return;
        }
    }
}
