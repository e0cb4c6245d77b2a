// Stand-in for Firebase Realtime Database DatabaseReference (not served here).
package com.google.firebase.database;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseValues;
import java.util.List;
import java.util.Map;

/** A writable location in the local tree. */
public class DatabaseReference extends Query {
    DatabaseReference(FirebaseDatabase db, List<String> path) {
        super(db, path, 0);
    }

    public DatabaseReference child(String pathString) {
        return new DatabaseReference(db, childPath(path, pathString));
    }

    /** Writes value (a plain value, a map, or a model object mapped by its fields). */
    public Task<Void> setValue(Object value) {
        // The task is already complete; Firebase completes it once the server commits the write.
        db.write(path, FirebaseValues.toPlain(value));
        return Tasks.forResult(null);
    }

    @SuppressWarnings("unchecked")
    public Task<Void> updateChildren(Map<String, Object> update) {
        db.update(path, (Map<String, Object>) FirebaseValues.toPlain(update));
        return Tasks.forResult(null);
    }

    public Task<Void> removeValue() {
        db.write(path, null);
        return Tasks.forResult(null);
    }
}
