// Stand-in for Firebase components' Deferred (not served here).
package com.google.firebase.inject;

/** A component that may become available later. */
public interface Deferred<T> {
    /** Called once the component is available. */
    interface DeferredHandler<T> {
        void handle(Provider<T> provider);
    }
}
