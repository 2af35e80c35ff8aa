/*
 * Holds compile-time constants identifying the SDK build: package name, version strings and code,
 * platform, flavor, build type and debug flags.
 */
package com.sankuai.meituan.mapsdk;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

public final class SdkConfig {

    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-7725810410373292368L);
    }

    /**
     * 包名
     */
    public static final String PACKAGE_NAME = "com.sankuai.meituan.mapsdk";

    /**
     * 包名
     */
    @Deprecated
    public static final String LEGACY_PACKAGE_NAME = "com.sankuai.meituan.mapsdk";

    /**
     * SDK 版本
     */
    public static final String SDK_VERSION = "5.1240.402";
    /**
     * SDK 版本号名称
     */
    public static final String VERSION_NAME = "5.1240.402";
    /**
     * SDK 版本号
     */
    public static final int VERSION_CODE = 3001007;

    /**
     * 平台
     */
    public static final String PLATFORM = "mt";

    /**
     * base code
     */
    public static final String PLATFORM_CODE = "mt";

    /**
     * 产品
     */
    public static final String FLAVOR = "openPlatform";

    /**
     * 构建类型
     */
    public static final String BUILD_TYPE = "release";

    /**
     * 是否调试模式
     */
    public static final boolean IS_DEBUG = false;

    /**
     * 是不是内测包
     */
    public static final boolean IS_INTERNAL = false;

}
