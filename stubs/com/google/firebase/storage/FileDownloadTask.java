// Stand-in for Firebase Storage FileDownloadTask (not served here).
package com.google.firebase.storage;

import java.util.concurrent.Callable;

/** A download from local storage into a file. */
public class FileDownloadTask extends StorageTask<FileDownloadTask.TaskSnapshot> {
    FileDownloadTask(Callable<TaskSnapshot> transfer) {
        super(transfer);
    }

    /** The bytes moved by a download. */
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
