package com.obletor.dancestudio.swipe;

/** What the Gradle build would generate, with the fields that the code reads. */
public final class BuildConfig {
    public static final boolean DEBUG = true;
    public static final String APPLICATION_ID = "com.obletor.dancestudio.swipe";
    public static final String VERSION_NAME = "2.6.3";
    public static final String DS_VERSION = VERSION_NAME;
    public static final boolean IS_MACHINE_VESION = false;
}
