/*
 * Builds an InviteClickListener message. Each method first calls copyOnWrite so that changes land
 * on the builder's own copy of the instance. It then hands the value to a static method on
 * InviteClickListener.
 */
package cache.pages;

import com.google.protobuf.s2_2;

import java.util.Map;

public final class PageIndexBuilder extends com.google.protobuf.GeneratedMessageLite.Builder implements com.google.protobuf.MessageLiteOrBuilder {
    public final void putAllPages(Map values) {
        copyOnWrite();
        // Map putAll merges the given entries into the existing pages map: keys already present
        // are overwritten and other keys are kept.
        InviteClickListener.getMutablePagesMap((InviteClickListener) instance).putAll(values);
    }

    public final void setLabel(String value) {
        copyOnWrite();
        InviteClickListener.setLabel((InviteClickListener) instance, value);
    }

    public final void setPayload(s2_2 value) {
        copyOnWrite();
        InviteClickListener.setPayload((InviteClickListener) instance, value);
    }

    public PageIndexBuilder(com.google.protobuf.GeneratedMessageLite runtimeData) {
        super(runtimeData);
    }
}
