// Stand-in for Firebase Realtime Database DataSnapshot (not served here).
package com.google.firebase.database;

import com.google.firebase.FirebaseValues;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/** A read of one location: its key and its plain value, children in Firebase's key order. */
public class DataSnapshot {
    private final String key;
    private final Object value;

    DataSnapshot(String key, Object value) {
        this.key = key;
        this.value = value;
    }

    public String getKey() {
        return key;
    }

    /** String, Boolean, Long, Double, Map or List; null when nothing is there. */
    public Object getValue() {
        return value;
    }

    public <T> T getValue(GenericTypeIndicator<T> type) {
        return FirebaseValues.convert(value, type.getType());
    }

    /**
     * A List value yields no children in this stub; Firebase gives its elements keyed by index.
     */
    public Iterable<DataSnapshot> getChildren() {
        List<DataSnapshot> out = new ArrayList<>();
        if (value instanceof Map) {
            for (String k : sortedKeys((Map<?, ?>) value)) out.add(new DataSnapshot(k, ((Map<?, ?>) value).get(k)));
        }
        return out;
    }

    /** Keys as Firebase orders them: integer keys first by value, then the rest as strings. */
    static List<String> sortedKeys(Map<?, ?> map) {
        List<String> keys = new ArrayList<>();
        for (Object k : map.keySet()) keys.add(String.valueOf(k));
        Collections.sort(keys, (a, b) -> {
            Long x = asInt(a), y = asInt(b);
            if (x != null && y != null) return x.compareTo(y);
            if (x != null) return -1;
            if (y != null) return 1;
            return a.compareTo(b);
        });
        return keys;
    }

    private static Long asInt(String s) {
        try {
            return s.matches("-?\\d{1,18}") ? Long.parseLong(s) : null;
        } catch (NumberFormatException e) {
            return null;
        }
    }
}
