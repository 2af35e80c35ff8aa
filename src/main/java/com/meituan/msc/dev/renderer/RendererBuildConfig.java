/*
 * Holds constants for this package: its name, the build type release, and DEBUG fixed to false.
 */
package com.meituan.msc.dev.renderer;

import com.meituan.android.paladin.Paladin;

public final class RendererBuildConfig {
    public static final String PACKAGE_NAME = "com.meituan.msc.dev.renderer";
    public static final String BUILD_TYPE = "release";
    public static final boolean DEBUG = false;

    static {
        Paladin.record(-2473731963738226914L);
    }
}
