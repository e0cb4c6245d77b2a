// Stand-in for Cloud Firestore FieldValue (not served here).
package com.google.firebase.firestore;

/** A field write resolved against the stored value: increment adds to the number there. */
public class FieldValue {
    private final Number delta;

    private FieldValue(Number delta) {
        this.delta = delta;
    }

    public static FieldValue increment(long delta) {
        return new FieldValue(delta);
    }

    Object applyTo(Object old) {
        if (!(old instanceof Number)) return delta;
        if (old instanceof Long && delta instanceof Long) return (Long) old + (Long) delta;
        return ((Number) old).doubleValue() + delta.doubleValue();
    }
}
