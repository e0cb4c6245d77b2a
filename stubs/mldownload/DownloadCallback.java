// Compile-only stand-in for the Facebook SDK's model file download callback (library case).
package mldownload;

import java.io.File;

/** Told when a file has been downloaded. */
public interface DownloadCallback {
    void onDownloaded(File file);
}
