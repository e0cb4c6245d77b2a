// Compile-only stand-in for a protobuf value type under an R8 name (cache/pages).
package com.google.protobuf;

/** A value. */
public final class s2_2 {
}
