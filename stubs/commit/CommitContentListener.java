// Compile-only stand-in for androidx.core's InputConnectionCompat.OnCommitContentListener (R8 form, library case).
package commit;

import android.os.Bundle;

/** Receives content an input method commits. */
public interface CommitContentListener {
    boolean onCommitContent(network.TaggedWrapper content, int flags, Bundle opts);
}
