/*
 * Build constants for this module: application id, build type, flavor, version code and name, and
 * a debug flag. All of them are static final primitive or String constants, so Java inlines them
 * into the code that reads them, and a change only takes effect once that code is recompiled.
 */
package com.sankuai.meituan.navigation;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

public final class NavigationBuildConfig {
    static {
        Paladin.record(2436954624037597358L);
    }

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * build对应的ApplicationId
     */
    public static final String APPLICATION_ID = "com.sankuai.meituan.navigation";

    /**
     * Build type, 比如：debug,release
     */
    public static final String BUILD_TYPE = "release";

    /**
     * Gradle flavor 定义
     */
    public static final String FLAVOR = "";

    /**
     * 获取此构建的版本号。
     */
    public static final int VERSION_CODE = 1;
    /**
     * 获取该版本的版本名称
     */
    public static final String VERSION_NAME = "1.0";

    /**
     * 是否调试
     */
    public static final boolean DEBUG = false;
}
