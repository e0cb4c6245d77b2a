// Stand-in for Firebase Storage StreamDownloadTask (not served here).
package com.google.firebase.storage;

import java.io.InputStream;
import java.util.concurrent.Callable;

/** A download from local storage read as a stream. */
public class StreamDownloadTask extends StorageTask<StreamDownloadTask.TaskSnapshot> {
    StreamDownloadTask(Callable<TaskSnapshot> transfer) {
        super(transfer);
    }

    /** The open stream of the object. */
    public static class TaskSnapshot {
        private final InputStream stream;

        TaskSnapshot(InputStream stream) {
            this.stream = stream;
        }

        public InputStream getStream() {
            return stream;
        }
    }
}
