// Compile-only stand-in for protobuf's WireFormat.FieldType under an R8 name (cache/pages, a generated-message copy the app does not use).
package com.google.protobuf;

/** The field types cache/pages reads. */
public class j3_2 {
    public static final f3_2 STRING = new f3_2();
    public static final h3_2 MESSAGE = new h3_2();
}
