/*
 * Fixed build metadata for this module: channel, flavor, version code and name, package name and a
 * debug flag. All are compile-time constants that callers read directly, with DEBUG set to false.
 */
package com.sankuai.meituan.switchtestenv;

import com.meituan.android.paladin.Paladin;

public final class BuildInfo {

    static {
        Paladin.record(-7267593047339823175L);
    }

    /**
     * 渠道
     */
    public final static String CHANNEL = "release";

    /**
     * 口味
     */
    public final static String FLAVOR = "";

    /**
     * 版本号
     */
    public final static int VERSION_CODE = 1;

    /**
     * 版本名
     */
    public final static String VERSION_NAME = "1.0";

    /**
     * 包名
     */
    public final static String PACKAGE_NAME = "com.sankuai.meituan.switchtestenv";

    /**
     * 是否为debug包
     */
    public final static boolean DEBUG = false;

}
