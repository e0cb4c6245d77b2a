// Stand-in for Cloud Firestore CollectionReference (not served here).
package com.google.firebase.firestore;

import java.util.ArrayList;

/** A collection by path; documents are reached by id. */
public class CollectionReference extends Query {
    CollectionReference(FirebaseFirestore db, String path) {
        super(db, path, new ArrayList<>(), new ArrayList<>(), 0, null);
    }

    public DocumentReference document(String documentPath) {
        return new DocumentReference(db, collectionPath + "/" + documentPath);
    }
}
