// Stand-in for Cloud Firestore Transaction (not served here).
package com.google.firebase.firestore;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** Reads documents and buffers updates, written together when the function returns. */
public class Transaction {
    /** The work run inside a transaction. */
    public interface Function<TResult> {
        TResult apply(Transaction transaction) throws FirebaseFirestoreException;
    }

    private final FirebaseFirestore db;
    private final List<DocumentReference> refs = new ArrayList<>();
    private final List<Map<String, Object>> updates = new ArrayList<>();

    Transaction(FirebaseFirestore db) {
        this.db = db;
    }

    public DocumentSnapshot get(DocumentReference ref) throws FirebaseFirestoreException {
        // No check that reads come before writes, which Firestore enforces.
        return new DocumentSnapshot(ref.getId(), db.read(ref.path));
    }

    /** Updates field/value pairs of an existing document. */
    public Transaction update(DocumentReference ref, String field, Object value, Object... moreFieldsAndValues) {
        Map<String, Object> fields = new LinkedHashMap<>();
        fields.put(field, value);
        // A trailing field without a value is dropped; Firestore throws.
        for (int i = 0; i + 1 < moreFieldsAndValues.length; i += 2) {
            fields.put((String) moreFieldsAndValues[i], moreFieldsAndValues[i + 1]);
        }
        refs.add(ref);
        updates.add(fields);
        return this;
    }

    void commit() throws FirebaseFirestoreException {
        for (DocumentReference ref : refs) {
            if (db.read(ref.path) == null) throw new FirebaseFirestoreException("NOT_FOUND: " + ref.path);
        }
        for (int i = 0; i < refs.size(); i++) db.write(refs.get(i).path, updates.get(i), true);
    }
}
