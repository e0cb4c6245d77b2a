// Compile-only stand-in for a Firebase Sessions internal (not served here); reached only by dead library code.
package com.google.firebase.sessions;

/** Type only. */
public class SessionEvent {
}
