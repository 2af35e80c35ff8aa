package com.example.msc_jse;

/**
 * Build constants of the msc_jse library module, as its Android build generates them.
 */
public final class MscJseBuildConfig {
    public static final String PACKAGE_NAME = "com.example.msc_jse";

    public static final String BUILD_TYPE = "release";

    public static final boolean DEBUG = false;
}
