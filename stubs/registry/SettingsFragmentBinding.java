// Compile-only stand-in for a Compose lookahead segment manager (CredentialHolder.applyUpdate, library only).
package registry;

import app.auth.SuccessState;
import tracking.Bucket;

/** Commits recorded buckets and applies a resolution. */
public class SettingsFragmentBinding {
    public Object store;

    public void commit(Object segmentId, Bucket bucket) {
    }

    public boolean applyResult(SuccessState result, boolean reSolve) {
        return false;
    }
}
