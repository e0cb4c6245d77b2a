// Compile-only stand-in for a Compose tracker bucket (library only).
package tracking;

import java.util.ArrayList;

/** Entries collected for one segment. */
public class Bucket extends ArrayList<Object> {
}
