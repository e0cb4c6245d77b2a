// Compile-only stand-in for a Compose lookahead/offset tracker (library only: TaggedWrapper kind 18, CredentialHolder).
package tracking;

/** Records a segment's offset into a bucket. */
public class Tracker {
    public void record(long offset, Bucket bucket, boolean smooth, boolean commit) {
    }
}
