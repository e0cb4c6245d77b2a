// Stand-in for Firebase components' Provider (not served here).
package com.google.firebase.inject;

/** Supplies a component instance. */
public interface Provider<T> {
}
