/*
 * Holds one static map-entry descriptor, built once when the class loads, from a string key type,
 * a message value type and the EntryValue default instance.
 */
package cache.pages;

import com.google.protobuf.f3_2;
import com.google.protobuf.h3_2;
import com.google.protobuf.j3_2;

public abstract class EntryDefaults {
    /**
     * Final and assigned only in the static block, so every reader shares one reference.
     */
    public static final com.google.protobuf.n1_2 METADATA;

    // Default map entry with string keys and message values.
    static {
        f3_2 keyType = j3_2.STRING;
        h3_2 valueType = j3_2.MESSAGE;
        EntryValue defaultValue = EntryValue.getDefaultInstance();
        METADATA = new com.google.protobuf.n1_2(keyType, valueType, defaultValue);
    }
}
