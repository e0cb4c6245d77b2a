/*
 * Three display modes, each holding a lowercase string that toString returns instead of the
 * constant name.
 */
package app.devicelogin;

public enum DeviceLoginMode {
    AUTOMATIC("automatic"),
    DISPLAY_ALWAYS("display_always"),
    NEVER_DISPLAY("never_display");

    public final String value;

    private DeviceLoginMode(String s) {
        value = s;
    }

    @Override
    public final String toString() {
        return value;
    }
}
