// Compile-only stand-in for an R8 copy of androidx.core's AccessibilityNodeInfoCompat (library code).
package k2;

/** Node info. */
public class AccessibilityNodeInfoCompat {
}
