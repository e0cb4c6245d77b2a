// Compile-only stand-in for a Firebase Crashlytics internal (not served here); reached only by dead library code.
package com.google.firebase.crashlytics.internal;

/** Type only. */
public interface CrashlyticsRemoteConfigListener {
}
