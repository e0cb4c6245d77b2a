// Compile-only stand-in for an androidx.fragment internal completion callback (library case).
package callbacks;

/** Told when an operation completes. */
public interface CompletionListener {
    void onComplete();
}
