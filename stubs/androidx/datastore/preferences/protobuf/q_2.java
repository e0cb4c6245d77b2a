// Compile-only stand-in for datastore's shaded protobuf CodedOutputStream (library only).
package androidx.datastore.preferences.protobuf;

import java.io.IOException;

/** Tag and field writers under their R8 names; c is the writer that wraps this stream. */
public abstract class q_2 {
    public Object c;

    public abstract void S(int field, b_2 message, j1_2 schema) throws IOException;

    public abstract void W(int field, int wireType) throws IOException;

    public abstract void M(int field, int value) throws IOException;

    public abstract void O(int field, long value) throws IOException;

    public abstract void X(int field, int value) throws IOException;

    public abstract void Q(int field, int value) throws IOException;

    public abstract void Z(int field, long value) throws IOException;

    public abstract void I(int field, boolean value) throws IOException;

    public abstract void K(int field, j_2 value) throws IOException;
}
