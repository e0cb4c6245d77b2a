/*
 * Builds a Settings message with one setter, which calls copyOnWrite and then passes the value to
 * the static setter on Settings.
 */
package cache.pages;

public final class SettingsBuilder extends com.google.protobuf.GeneratedMessageLite.Builder implements com.google.protobuf.MessageLiteOrBuilder {
    public final void setSettings(FieldValue value) {
        copyOnWrite();
        Settings.setSettings((Settings) instance, value);
    }

    public SettingsBuilder(com.google.protobuf.GeneratedMessageLite runtimeData) {
        super(runtimeData);
    }
}
