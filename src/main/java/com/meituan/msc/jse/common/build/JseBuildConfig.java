package com.meituan.msc.jse.common.build;

/**
 * Build constants of the msc jse library module, as its Android build generates them.
 */
public final class JseBuildConfig {
    public static final String PACKAGE_NAME = "com.meituan.msc.jse.common.build";

    public static final String BUILD_TYPE = "release";

    public static final boolean DEBUG = false;
}
