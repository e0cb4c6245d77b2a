// Stand-in for Cloud Firestore (not served here).
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.FirebaseValues;
import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Firestore kept on this device: documents by path ("works/abc") in memory and in
 * files/firebase/firestore.json. Transactions run one at a time on a background thread and
 * write only when their function returns.
 */
public class FirebaseFirestore {
    private static FirebaseFirestore instance;
    private static final ExecutorService TRANSACTIONS = Executors.newSingleThreadExecutor();
    private final File file;
    private final Map<String, Map<String, Object>> documents = new LinkedHashMap<>();

    @SuppressWarnings("unchecked")
    private FirebaseFirestore(File file) {
        this.file = file;
        Object stored = FirebaseValues.load(file);
        if (stored instanceof Map) {
            for (Map.Entry<String, Object> e : ((Map<String, Object>) stored).entrySet()) {
                documents.put(e.getKey(), (Map<String, Object>) e.getValue());
            }
        }
    }

    public static synchronized FirebaseFirestore getInstance() {
        if (instance == null) instance = new FirebaseFirestore(new File(FirebaseValues.dataDir(), "firestore.json"));
        return instance;
    }

    public CollectionReference collection(String collectionPath) {
        return new CollectionReference(this, collectionPath);
    }

    /**
     * Runs the function only once, holding this instance's lock, and then commits the buffered
     * updates, unlike Firestore, which runs the transaction against the server and may run the
     * function again when documents it read have changed.
     */
    public <T> Task<T> runTransaction(Transaction.Function<T> function) {
        TaskCompletionSource<T> source = new TaskCompletionSource<>();
        TRANSACTIONS.execute(() -> {
            try {
                T result;
                synchronized (this) {
                    Transaction transaction = new Transaction(this);
                    result = function.apply(transaction);
                    transaction.commit();
                }
                source.setResult(result);
            } catch (Exception e) {
                source.setException(e);
            }
        });
        return source.getTask();
    }

    synchronized Map<String, Object> read(String path) {
        Map<String, Object> data = documents.get(path);
        return data == null ? null : new LinkedHashMap<>(data);
    }

    /** Writes fields into the document at path, replacing it unless merge is set. */
    synchronized void write(String path, Map<String, Object> fields, boolean merge) {
        Map<String, Object> old = documents.get(path);
        Map<String, Object> data = merge && old != null ? new LinkedHashMap<>(old) : new LinkedHashMap<>();
        for (Map.Entry<String, Object> e : fields.entrySet()) {
            Object v = e.getValue();
            if (v instanceof FieldValue) {
                v = ((FieldValue) v).applyTo(old == null ? null : old.get(e.getKey()));
            }
            data.put(e.getKey(), FirebaseValues.toPlain(v));
        }
        documents.put(path, data);
        // Rewrites the whole local file on each write, unlike Firestore, which sends writes to its
        // backend.
        FirebaseValues.save(file, documents);
    }

    /** The documents directly inside a collection, in stored order. */
    synchronized List<QueryDocumentSnapshot> list(String collectionPath) {
        List<QueryDocumentSnapshot> out = new ArrayList<>();
        String prefix = collectionPath + "/";
        for (Map.Entry<String, Map<String, Object>> e : documents.entrySet()) {
            String rest = e.getKey().substring(Math.min(prefix.length(), e.getKey().length()));
            if (e.getKey().startsWith(prefix) && !rest.contains("/")) {
                out.add(new QueryDocumentSnapshot(rest, new LinkedHashMap<>(e.getValue())));
            }
        }
        return out;
    }
}
