package com.lib.comm;

/**
 * Build constants of the comm library. The build has no Android Gradle plugin to generate this
 * class, so it is kept as source. CrashHandler writes every static field into its crash reports,
 * so each one must be non-null.
 */
public final class BuildConfig {
    public static final boolean DEBUG = false;
    public static final String LIBRARY_PACKAGE_NAME = "com.lib.comm";
    public static final String BUILD_TYPE = "release";
}
