// Stand-in for Cloud Firestore DocumentSnapshot (not served here).
package com.google.firebase.firestore;

import com.google.firebase.FirebaseValues;
import java.util.Map;

/** A read of one document: its id and fields (null when it does not exist). */
public class DocumentSnapshot {
    private final String id;
    private final Map<String, Object> data;

    DocumentSnapshot(String id, Map<String, Object> data) {
        this.id = id;
        this.data = data;
    }

    public String getId() {
        return id;
    }

    public boolean exists() {
        return data != null;
    }

    Object get(String field) {
        return data == null ? null : data.get(field);
    }

    public Long getLong(String field) {
        Object v = get(field);
        // Non-numbers give null here; Firestore's getLong throws instead.
        return v instanceof Number ? ((Number) v).longValue() : null;
    }

    /** Maps the fields onto type (public fields or bean fields of the app's model class). */
    public <T> T toObject(Class<T> type) {
        return FirebaseValues.convert(data, type);
    }
}
