// Compile-only stand-in for the Facebook SDK's model file downloader (library case).
package mldownload;

/** Downloads a model file by url and name. */
public final class ModelDownloader {
    /**
     * Empty: nothing downloads and the callback never runs, unlike the SDK.
     */
    public static void download(String url, String name, Object callback) {
    }
}
