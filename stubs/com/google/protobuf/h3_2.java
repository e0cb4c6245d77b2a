// Compile-only stand-in for protobuf's WireFormat.FieldType.MESSAGE under an R8 name (cache/pages).
package com.google.protobuf;

/** The message field type. */
public final class h3_2 extends j3_2 {
}
