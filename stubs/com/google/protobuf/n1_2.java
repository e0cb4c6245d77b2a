// Compile-only stand-in for protobuf's MapEntryLite under an R8 name (cache/pages).
package com.google.protobuf;

/** A map entry's metadata. */
public final class n1_2 {
    public n1_2(j3_2 keyType, j3_2 valueType, Object defaultValue) {
    }
}
