// Stand-in for Cloud Firestore DocumentReference (not served here).
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseValues;
import java.util.Map;

/** One document by path. */
public class DocumentReference {
    final FirebaseFirestore db;
    final String path;

    DocumentReference(FirebaseFirestore db, String path) {
        this.db = db;
        this.path = path;
    }

    public String getId() {
        return path.substring(path.lastIndexOf('/') + 1);
    }

    /** Replaces the document with data (a map or a model object mapped by its fields). */
    @SuppressWarnings("unchecked")
    public Task<Void> set(Object data) {
        Object fields = data instanceof Map ? data : FirebaseValues.toPlain(data);
        db.write(path, (Map<String, Object>) fields, false);
        // Already complete because the write happens synchronously; Firestore's task completes
        // later.
        return Tasks.forResult(null);
    }
}
