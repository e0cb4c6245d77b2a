// Compile-only stand-in for a Compose lookahead resolution result (library only).
package app.auth;

import java.util.HashMap;

/** The resolved segments by id and whether the resolution is complete. */
public class SuccessState {
    public Object segments = new HashMap<Object, Segment>();
    public boolean complete = true;
}
