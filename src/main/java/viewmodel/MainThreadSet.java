/*
 * Keeps a set of callback objects and requires the dispatch call to run on the main looper's
 * thread, throwing IllegalStateException otherwise.
 */
package viewmodel;

import android.os.Looper;

import com.applovin.impl.mediation.v_2;

import java.util.HashSet;

public final class MainThreadSet {

    public final HashSet<Object> callbacks = new HashSet<>();

    public final void dispatchOnMainThread() {
        // The main thread is looked up once and cached in a shared static field.
        if (qe.b_2.a == null) {
            qe.b_2.a = Looper.getMainLooper().getThread();
        }
        if (Thread.currentThread() != qe.b_2.a) {
            throw new IllegalStateException("Must be called on the Main thread.");
        }

        for (Object value : this.callbacks) {
            v_2.w(value);
            throw null;
        }
    }

}
