// Stand-in for Cloud Firestore Query (not served here).
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/** A read of a collection: ordered by the fields given, starting after a cursor, limited. */
public class Query {
    /** Sort direction of orderBy. */
    public enum Direction { ASCENDING, DESCENDING }

    final FirebaseFirestore db;
    final String collectionPath;
    private final List<String> orderFields;
    private final List<Direction> orderDirections;
    private final long limit;
    private final DocumentSnapshot startAfter;

    Query(FirebaseFirestore db, String collectionPath, List<String> orderFields, List<Direction> orderDirections,
          long limit, DocumentSnapshot startAfter) {
        this.db = db;
        this.collectionPath = collectionPath;
        this.orderFields = orderFields;
        this.orderDirections = orderDirections;
        this.limit = limit;
        this.startAfter = startAfter;
    }

    public Query orderBy(String field, Direction direction) {
        List<String> fields = new ArrayList<>(orderFields);
        List<Direction> directions = new ArrayList<>(orderDirections);
        fields.add(field);
        directions.add(direction);
        return new Query(db, collectionPath, fields, directions, limit, startAfter);
    }

    public Query limit(long limit) {
        return new Query(db, collectionPath, orderFields, orderDirections, limit, startAfter);
    }

    public Query startAfter(DocumentSnapshot snapshot) {
        return new Query(db, collectionPath, orderFields, orderDirections, limit, snapshot);
    }

    public Task<QuerySnapshot> get() {
        List<QueryDocumentSnapshot> docs = db.list(collectionPath);
        Comparator<DocumentSnapshot> order = order();
        docs.sort(order);
        List<QueryDocumentSnapshot> out = new ArrayList<>();
        for (QueryDocumentSnapshot doc : docs) {
            if (startAfter != null && order.compare(doc, startAfter) <= 0) continue;
            // A limit of zero or less means no limit here, while Firestore rejects a limit that is
            // not positive.
            if (limit > 0 && out.size() >= limit) break;
            out.add(doc);
        }
        return Tasks.forResult(new QuerySnapshot(out));
    }

    private Comparator<DocumentSnapshot> order() {
        return (a, b) -> {
            for (int i = 0; i < orderFields.size(); i++) {
                int c = compareValues(a.get(orderFields.get(i)), b.get(orderFields.get(i)));
                if (c != 0) return orderDirections.get(i) == Direction.DESCENDING ? -c : c;
            }
            return a.getId().compareTo(b.getId());
        };
    }

    private static int compareValues(Object x, Object y) {
        // A missing field sorts first and its document stays in the results, unlike Firestore,
        // which leaves documents without an orderBy field out of the query.
        if (x == null || y == null) return x == null ? (y == null ? 0 : -1) : 1;
        if (x instanceof Number && y instanceof Number) {
            return Double.compare(((Number) x).doubleValue(), ((Number) y).doubleValue());
        }
        return String.valueOf(x).compareTo(String.valueOf(y));
    }
}
