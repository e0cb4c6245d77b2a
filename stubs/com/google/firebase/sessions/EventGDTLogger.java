// Compile-only stand-in for a Firebase Sessions internal (not served here); reached only by dead library code.
package com.google.firebase.sessions;

/** Only the members R8-merged library code names. */
public class EventGDTLogger {
    public static Object a(EventGDTLogger logger, SessionEvent event) {
        throw new UnsupportedOperationException("compile-only stand-in");
    }
}
