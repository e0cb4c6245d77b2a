// Stand-in for Cloud Firestore QueryDocumentSnapshot (not served here).
package com.google.firebase.firestore;

import java.util.Map;

/** A document returned by a query; it always exists. */
public class QueryDocumentSnapshot extends DocumentSnapshot {
    QueryDocumentSnapshot(String id, Map<String, Object> data) {
        super(id, data);
    }
}
