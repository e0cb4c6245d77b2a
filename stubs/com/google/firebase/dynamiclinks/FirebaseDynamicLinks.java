// Stand-in for Firebase Dynamic Links (not served here).
package com.google.firebase.dynamiclinks;

/** Builds Dynamic Links from what the app passes. */
public final class FirebaseDynamicLinks {
    private static final FirebaseDynamicLinks INSTANCE = new FirebaseDynamicLinks();

    public static FirebaseDynamicLinks getInstance() {
        return INSTANCE;
    }

    public DynamicLink.Builder createDynamicLink() {
        return new DynamicLink.Builder();
    }
}
