// Compile-only stand-in for protobuf's WireFormat.FieldType.STRING under an R8 name (cache/pages).
package com.google.protobuf;

/** The string field type. */
public final class f3_2 extends j3_2 {
}
