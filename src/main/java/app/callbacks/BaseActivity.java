/*
 * Abstract activity base that uses an integer type to pick two things: which g.m_2 listener it
 * registers once a context is available, and which injector interface its component is cast to.
 * The constructor registers the listener. The injectActivity method later performs the cast, and
 * the injected2 flag keeps it to one cast per instance.
 */
package app.callbacks;

import app.callback.ColoringActivityInjector;
import app.share.AdActivityBase;
import app.share.ShareActivityInjector;
import app.share.ShareVideoActivityInjector;

public abstract class BaseActivity extends AdActivityBase {
    public boolean injected2 = false;
    public final int type;

    /**
     * Type 1 gets listener code 7, type 2 code 8 and type 3 code 16. Any other value, including 0,
     * falls to the default and gets code 2.
     */
    public BaseActivity(int i) {
        super(3);
        this.type = i;
        switch (i) {
            case 1:
                addOnContextAvailableListener(new g.m_2(this, 7));
                return;
            case 2:
                this.injected2 = false;
                addOnContextAvailableListener(new g.m_2(this, 8));
                return;
            case 3:
                this.injected2 = false;
                addOnContextAvailableListener(new g.m_2(this, 16));
                return;
            default:
                this.injected2 = false;
                addOnContextAvailableListener(new g.m_2(this, 2));
                return;
        }
    }

    @Override
    public final void injectActivity() {
        // the component is requested only once per instance
        switch (this.type) {
            case 0:
                if (!this.injected2) {
                    // The flag is set before the cast. If b() returns an object of another type,
                    // the ClassCastException is thrown with the flag already true, so no later
                    // call retries the cast.
                    this.injected2 = true;
                    ((KnittingActivityInjector) b()).getClass();
                    return;
                }
                return;
            case 1:
                if (!this.injected2) {
                    this.injected2 = true;
                    ((ShareActivityInjector) b()).getClass();
                    return;
                }
                return;
            case 2:
                if (!this.injected2) {
                    this.injected2 = true;
                    ((ShareVideoActivityInjector) b()).getClass();
                    return;
                }
                return;
            default:
                if (!this.injected2) {
                    this.injected2 = true;
                    ((ColoringActivityInjector) b()).getClass();
                    return;
                }
                return;
        }
    }
}
