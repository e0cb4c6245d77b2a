// Stand-in for Firebase Storage StorageReference (not served here).
package com.google.firebase.storage;

import android.net.Uri;
import com.google.firebase.FirebaseApp;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/** An object path in local storage; uploads keep the bytes, downloads give them back. */
public class StorageReference {
    private final FirebaseStorage storage;
    private final String path;

    StorageReference(FirebaseStorage storage, String path) {
        this.storage = storage;
        this.path = path;
    }

    /**
     * An empty or all-slash pathString gives a reference to the same path in this stub, where
     * Firebase Storage throws IllegalArgumentException for an empty child name.
     */
    public StorageReference child(String pathString) {
        StringBuilder p = new StringBuilder(path);
        for (String s : pathString.split("/")) {
            if (s.isEmpty()) continue;
            if (p.length() > 0) p.append('/');
            p.append(s);
        }
        return new StorageReference(storage, p.toString());
    }

    /** The path from the bucket root, starting with "/". */
    public String getPath() {
        return "/" + path;
    }

    private File file() {
        return new File(storage.folder, path);
    }

    public UploadTask putFile(Uri uri) {
        return new UploadTask(() -> store(FirebaseApp.getInstance().getApplicationContext()
                .getContentResolver().openInputStream(uri)));
    }

    public UploadTask putStream(InputStream stream) {
        return new UploadTask(() -> store(stream));
    }

    public FileDownloadTask getFile(File destination) {
        return new FileDownloadTask(() -> {
            try (InputStream in = open(); OutputStream out = new FileOutputStream(destination)) {
                return new FileDownloadTask.TaskSnapshot(copy(in, out));
            }
        });
    }

    public StreamDownloadTask getStream() {
        return new StreamDownloadTask(() -> new StreamDownloadTask.TaskSnapshot(open()));
    }

    private UploadTask.TaskSnapshot store(InputStream in) throws IOException {
        File target = file();
        target.getParentFile().mkdirs();
        File temp = new File(target.getPath() + ".part");
        long n;
        try (InputStream src = in; OutputStream out = new FileOutputStream(temp)) {
            n = copy(src, out);
        }
        if (!temp.renameTo(target)) throw new IOException("cannot store " + path);
        return new UploadTask.TaskSnapshot(n);
    }

    private InputStream open() throws FileNotFoundException {
        // A missing object fails with FileNotFoundException in this stub, not with the
        // StorageException that Firebase Storage reports.
        if (!file().isFile()) throw new FileNotFoundException("Object does not exist at location: " + getPath());
        return new FileInputStream(file());
    }

    private static long copy(InputStream in, OutputStream out) throws IOException {
        byte[] buffer = new byte[8192];
        long total = 0;
        for (int r; (r = in.read(buffer)) != -1; total += r) out.write(buffer, 0, r);
        return total;
    }
}
