// Compile-only stand-in for a generated protobuf-lite message (cache/pages, unused by the app).
package cache.pages;

import java.util.Map;

/** Pages, label and payload. */
public abstract class InviteClickListener extends com.google.protobuf.GeneratedMessageLite {
    public static Map<Object, Object> getMutablePagesMap(InviteClickListener message) {
        // Null here, and the setters below store nothing; a generated message returns its mutable
        // map and sets its fields.
        return null;
    }

    public static void setLabel(InviteClickListener message, String value) {
    }

    public static void setPayload(InviteClickListener message, com.google.protobuf.s2_2 value) {
    }
}
