// Compile-only stand-in for a Compose lookahead segment (library only).
package app.auth;

/** One segment: flags, packed offsets and margins. */
public class Segment {
    public Object id;
    public boolean enabled;
    public boolean locked;
    public int mode;
    public long offset;
    public long previousOffset;
    public final Margins margins = new Margins();

    /** Whether the segment has a leading or trailing margin. */
    public static class Margins {
        public boolean leading;
        public boolean trailing;
    }
}
