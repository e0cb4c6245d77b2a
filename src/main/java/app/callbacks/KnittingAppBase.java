/*
 * Application base that holds its dependency component in an hf.g_2 built from a TaggedDelegate,
 * and exposes it through b(). onCreate requests the component and casts it to Marker once, before
 * the platform's own onCreate runs.
 */
package app.callbacks;

import android.app.Application;

import app.anim2.TaggedDelegate;

public abstract class KnittingAppBase extends Application implements jf.b_2 {
    public boolean injected = false;

    public final hf.g_2 componentHolder = new hf.g_2(new TaggedDelegate(this, 19));

    @Override // jf.b_2
    public final Object b() {
        return this.componentHolder.b();
    }

    @Override // android.app.Application
    public void onCreate() {
        // The flag is set before the cast, so the cast runs at most once even if onCreate runs
        // again.
        if (!this.injected) {
            this.injected = true;
            ((Marker) this.componentHolder.b()).getClass();
        }
        super.onCreate();
    }
}
