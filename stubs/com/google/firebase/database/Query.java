// Stand-in for Firebase Realtime Database Query (not served here).
package com.google.firebase.database;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** A location in the local tree, optionally limited to its last children in key order. */
public class Query {
    final FirebaseDatabase db;
    final List<String> path;
    final int limitToLast;

    Query(FirebaseDatabase db, List<String> path, int limitToLast) {
        this.db = db;
        this.path = path;
        this.limitToLast = limitToLast;
    }

    public Query limitToLast(int limit) {
        // A limit of zero or less means no limit here; Firebase throws for it.
        return new Query(db, path, limit);
    }

    public ValueEventListener addValueEventListener(ValueEventListener listener) {
        db.addListener(this, listener);
        return listener;
    }

    /** Reads the current value; the task's listeners run on the main thread. */
    public Task<DataSnapshot> get() {
        return Tasks.forResult(snapshot());
    }

    DataSnapshot snapshot() {
        Object value = db.read(path);
        if (limitToLast > 0 && value instanceof Map) {
            List<String> keys = DataSnapshot.sortedKeys((Map<?, ?>) value);
            Map<String, Object> limited = new LinkedHashMap<>();
            for (String k : keys.subList(Math.max(0, keys.size() - limitToLast), keys.size())) {
                limited.put(k, ((Map<?, ?>) value).get(k));
            }
            value = limited;
        }
        return new DataSnapshot(path.isEmpty() ? null : path.get(path.size() - 1), value);
    }

    static List<String> childPath(List<String> base, String relative) {
        List<String> p = new ArrayList<>(base);
        // Keys with characters Firebase forbids, such as '.' or '$', pass here; Firebase throws.
        for (String s : relative.split("/")) if (!s.isEmpty()) p.add(s);
        return p;
    }
}
