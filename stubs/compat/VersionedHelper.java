// Compile-only stand-in for an R8-merged androidx.core helper picked by SDK level (TaggedWrapper kind 16, library only).
package compat;

/** A helper built for one SDK variant. */
public final class VersionedHelper {
    public VersionedHelper(int variant) {
    }
}
