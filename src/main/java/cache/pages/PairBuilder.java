/*
 * Builds a Pair message. Each setter calls copyOnWrite before passing its header or body value to
 * the matching static setter on Pair, so the change is made on the builder's copy.
 */
package cache.pages;

public final class PairBuilder extends com.google.protobuf.GeneratedMessageLite.Builder implements com.google.protobuf.MessageLiteOrBuilder {
    public final void setHeader(FieldValue value) {
        copyOnWrite();
        Pair.setHeader((Pair) instance, value);
    }

    public final void setBody(PairBody value) {
        copyOnWrite();
        Pair.setBody((Pair) instance, value);
    }

    public PairBuilder(com.google.protobuf.GeneratedMessageLite runtimeData) {
        super(runtimeData);
    }
}
