// Compile-only stand-in for androidx.activity's ActivityResultCallback under another name (library cases).
package result;

/** onResult. */
public interface ResultCallback {
    void onResult(Object result);
}
