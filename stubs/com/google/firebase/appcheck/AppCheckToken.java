// Compile-only stand-in for a Firebase App Check internal (not served here); reached only by dead library code.
package com.google.firebase.appcheck;

/** Type only. */
public abstract class AppCheckToken {
}
