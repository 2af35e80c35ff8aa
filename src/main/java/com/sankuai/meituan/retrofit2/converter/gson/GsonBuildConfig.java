/*
 * Compile-time constants that describe this Gson converter module's build: release type, debug
 * off, its package name, an empty flavor, and version code 1 with name "1.0".
 */
package com.sankuai.meituan.retrofit2.converter.gson;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

public final class GsonBuildConfig {
    public static final String BUILD_TYPE = "release";
    public static final boolean DEBUG = false;
    public static final String LIBRARY_PACKAGE_NAME = "com.sankuai.meituan.retrofit2.converter.gson";
    /**
     * This field has no initializer, so it starts as null, and nothing in this class reads it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final String FLAVOR = "";
    public static final int VERSION_CODE = 1;
    public static final String VERSION_NAME = "1.0";

    static {
        Paladin.record(-2896774529789387206L);
    }
}
