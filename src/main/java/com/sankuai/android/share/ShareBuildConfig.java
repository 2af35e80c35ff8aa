/*
 * Holds this share module's build type, debug flag, package name and version name as compile-time
 * constants, alongside a patch hook field and a class-load Paladin record.
 */
package com.sankuai.android.share;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

/**
 * BuildConfig
 */
public final class ShareBuildConfig {
    public static final String BUILD_TYPE = "release";
    public static final boolean IS_DEBUG = false;
    public static final String PACKAGE_NAME = "com.sankuai.android.share";
    public static final String VERSION_NAME = "5.23.222";
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(5857505336849856929L);
    }
}
