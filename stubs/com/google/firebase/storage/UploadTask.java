// Stand-in for Firebase Storage UploadTask (not served here).
package com.google.firebase.storage;

import java.util.concurrent.Callable;

/** An upload into local storage. */
public class UploadTask extends StorageTask<UploadTask.TaskSnapshot> {
    UploadTask(Callable<TaskSnapshot> transfer) {
        super(transfer);
    }

    /** The bytes moved by an upload. */
    public static class TaskSnapshot {
        private final long bytes;

        TaskSnapshot(long bytes) {
            this.bytes = bytes;
        }

        public long getBytesTransferred() {
            return bytes;
        }

        public long getTotalByteCount() {
            return bytes;
        }
    }
}
