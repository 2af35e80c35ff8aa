package com.meituan.msi;

import com.meituan.android.paladin.Paladin;

/**
 * <p>
 * 模块构建信息.
 * <p>
 */
public final class BuildInfo {

    /**
     * Represents debuggability of the build type.
     */
    public static final boolean DEBUG = false;

    /**
     * These compile-time constants are inlined into callers, so callers must be rebuilt after a
     * change.
     */
    public static final String PACKAGE_NAME = "com.meituan.msi";

    public static final String BUILD_TYPE = "release";

    public static final String VERSION_NAME = "12.50.200";

    static {
        Paladin.record(7137523817044319333L);
    }
}
