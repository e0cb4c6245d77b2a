// Compile-only stand-in for an R8-merged androidx.core helper picked by SDK level (TaggedWrapper kind 16, library only).
package compat;

/** Holds which SDK variant it was built for. */
public final class VersionedHelper {
    public final int variant;

    public VersionedHelper(int variant) {
        this.variant = variant;
    }
}
