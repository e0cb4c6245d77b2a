/*
 * Builds a Wrapper message through four setters, for name, field message, details and options.
 * Each calls copyOnWrite and then hands its value to the matching static setter on Wrapper, so
 * earlier fields stay on the builder's copy.
 */
package cache.pages;

public final class WrapperBuilder extends com.google.protobuf.GeneratedMessageLite.Builder implements com.google.protobuf.MessageLiteOrBuilder {
    public final void setName(String value) {
        copyOnWrite();
        Wrapper.setName((Wrapper) instance, value);
    }

    public final void setFieldMessage(FieldMessage value) {
        copyOnWrite();
        Wrapper.setFieldMessage((Wrapper) instance, value);
    }

    public final void setDetails(Details value) {
        copyOnWrite();
        Wrapper.setDetails((Wrapper) instance, value);
    }

    /**
     * The options field is typed as a Settings message, and Wrapper.setOptions stores it.
     */
    public final void setOptions(Settings value) {
        copyOnWrite();
        Wrapper.setOptions((Wrapper) instance, value);
    }

    public WrapperBuilder(com.google.protobuf.GeneratedMessageLite runtimeData) {
        super(runtimeData);
    }
}
