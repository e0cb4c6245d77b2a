package com.dradenex.coloring.crossstitch;

/** The build's constants, as the Android build would generate them. */
public final class BuildConfig {
    public static final String APPLICATION_ID = "com.dradenex.coloring.crossstitch";
    public static final int VERSION_CODE = 1;
    public static final String VERSION_NAME = "1.0";
}
