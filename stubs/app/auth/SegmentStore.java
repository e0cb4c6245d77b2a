// Compile-only stand-in for a Compose lookahead segment store (library only).
package app.auth;

/** Segment store with its node table. */
public class SegmentStore {
    public final Nodes nodes = new Nodes();

    public void flush() {
    }

    public void reset() {
    }

    /** The node table. */
    public static class Nodes {
        public void clearAll() {
        }
    }
}
