// Stand-in for Firebase Realtime Database ServerValue (not served here).
package com.google.firebase.database;

import java.util.Collections;
import java.util.Map;

/** Placeholders resolved when written: increment adds to the number already stored. */
public class ServerValue {
    public static Object increment(long delta) {
        return Collections.singletonMap(".sv", Collections.singletonMap("increment", delta));
    }

    public static Object increment(double delta) {
        return Collections.singletonMap(".sv", Collections.singletonMap("increment", delta));
    }
}
