// Stand-in for Firebase Realtime Database (not served here).
package com.google.firebase.database;

import com.google.firebase.FirebaseApp;
import com.google.firebase.FirebaseValues;
import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

/**
 * A Realtime Database kept on this device: one JSON tree held in memory and in
 * files/firebase/database.json. Writes apply at once; value listeners hear about every change
 * under or above their path, on the main thread.
 */
public class FirebaseDatabase {
    private static FirebaseDatabase instance;
    private final File file;
    private Object root;
    private final List<Registration> registrations = new ArrayList<>();

    private FirebaseDatabase(File file) {
        this.file = file;
        this.root = FirebaseValues.load(file);
    }

    /**
     * One instance is cached for the whole process, and its file is fixed by the first call's app.
     * A later default app from FirebaseApp.getInstance therefore keeps the first app's tree. This
     * is unlike the SDK, which gives each FirebaseApp its own database.
     */
    public static synchronized FirebaseDatabase getInstance() {
        if (instance == null) instance = new FirebaseDatabase(new File(FirebaseValues.dataDir(), "database.json"));
        return instance;
    }

    public DatabaseReference getReference() {
        return new DatabaseReference(this, new ArrayList<>());
    }

    /** The tree is always kept on disk here. */
    public void setPersistenceEnabled(boolean enabled) {}

    synchronized Object read(List<String> path) {
        Object node = root;
        for (String key : path) {
            if (!(node instanceof Map)) return null;
            node = ((Map<?, ?>) node).get(key);
        }
        return FirebaseValues.toPlain(node);
    }

    /** Sets path to value (already plain), resolving ServerValue.increment against the old value. */
    synchronized void write(List<String> path, Object value) {
        put(path, value);
        // Each write and update saves the whole tree to the file before listeners are told.
        // Nothing is sent to a server, unlike the SDK, which syncs writes with its backend.
        FirebaseValues.save(file, root);
        notifyListeners(path);
    }

    /** Sets each relative path under base at once, as one change. */
    synchronized void update(List<String> base, Map<String, Object> values) {
        for (Map.Entry<String, Object> e : values.entrySet()) put(Query.childPath(base, e.getKey()), e.getValue());
        FirebaseValues.save(file, root);
        notifyListeners(base);
    }

    private void put(List<String> path, Object value) {
        value = resolve(value, read(path));
        if (value instanceof Map && ((Map<?, ?>) value).isEmpty()) value = null;
        if (path.isEmpty()) {
            root = value;
        } else {
            if (!(root instanceof Map)) root = new LinkedHashMap<String, Object>();
            put(asMap(root), path, 0, value);
        }
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> asMap(Object o) {
        return (Map<String, Object>) o;
    }

    private static void put(Map<String, Object> parent, List<String> path, int i, Object value) {
        String key = path.get(i);
        if (i == path.size() - 1) {
            if (value == null) parent.remove(key); else parent.put(key, value);
            return;
        }
        Object child = parent.get(key);
        if (!(child instanceof Map)) {
            if (value == null) return;
            child = new LinkedHashMap<String, Object>();
            parent.put(key, child);
        }
        put(asMap(child), path, i + 1, value);
        if (asMap(child).isEmpty()) parent.remove(key);
    }

    private static Object resolve(Object value, Object old) {
        if (!(value instanceof Map)) return value;
        Map<String, Object> map = asMap(value);
        Object sv = map.get(".sv");
        if (sv instanceof Map && ((Map<?, ?>) sv).get("increment") instanceof Number) {
            Number delta = (Number) ((Map<?, ?>) sv).get("increment");
            if (!(old instanceof Number)) return delta;
            if (old instanceof Long && delta instanceof Long) return (Long) old + (Long) delta;
            return ((Number) old).doubleValue() + delta.doubleValue();
        }
        Map<String, Object> out = new LinkedHashMap<>();
        for (Map.Entry<String, Object> e : map.entrySet()) {
            Object oldChild = old instanceof Map ? ((Map<?, ?>) old).get(e.getKey()) : null;
            Object v = resolve(e.getValue(), oldChild);
            if (v != null) out.put(e.getKey(), v);
        }
        return out;
    }

    synchronized void addListener(Query query, ValueEventListener listener) {
        Registration r = new Registration(query, listener);
        registrations.add(r);
        deliver(r);
    }

    private void notifyListeners(List<String> changed) {
        for (Registration r : registrations) {
            List<String> p = r.query.path;
            int n = Math.min(p.size(), changed.size());
            if (p.subList(0, n).equals(changed.subList(0, n))) deliver(r);
        }
    }

    private void deliver(Registration r) {
        DataSnapshot snapshot = r.query.snapshot();
        if (r.delivered && Objects.equals(snapshot.getValue(), r.last)) return;
        r.delivered = true;
        r.last = snapshot.getValue();
        FirebaseApp.runOnMain(() -> {
            synchronized (this) {
                if (!registrations.contains(r)) return;
            }
            r.listener.onDataChange(snapshot);
        });
    }

    private static final class Registration {
        final Query query;
        final ValueEventListener listener;
        boolean delivered;
        Object last;

        Registration(Query query, ValueEventListener listener) {
            this.query = query;
            this.listener = listener;
        }
    }
}
