// Stand-in for Firebase Realtime Database ServerValue (not served here).
package com.google.firebase.database;

import java.util.Collections;

/** Placeholders resolved when written: increment adds to the number already stored. */
public class ServerValue {
    public static Object increment(long delta) {
        return Collections.singletonMap(".sv", Collections.singletonMap("increment", delta));
    }
}
