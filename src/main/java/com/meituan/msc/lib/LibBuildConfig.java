package com.meituan.msc.lib;

/**
 * Build constants of the msc lib library module, as its Android build generates them.
 */
public final class LibBuildConfig {
    public static final String PACKAGE_NAME = "com.meituan.msc.lib";

    public static final String BUILD_TYPE = "release";

    public static final boolean DEBUG = false;
}
