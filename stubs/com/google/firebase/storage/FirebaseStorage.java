// Stand-in for Firebase Storage (not served here).
package com.google.firebase.storage;

import com.google.firebase.FirebaseValues;
import java.io.File;

/** Storage kept on this device: each object is a file under files/firebase/storage/. */
public class FirebaseStorage {
    private static FirebaseStorage instance;
    final File folder;

    private FirebaseStorage(File folder) {
        this.folder = folder;
    }

    public static synchronized FirebaseStorage getInstance() {
        if (instance == null) instance = new FirebaseStorage(new File(FirebaseValues.dataDir(), "storage"));
        return instance;
    }

    public StorageReference getReference() {
        return new StorageReference(this, "");
    }
}
