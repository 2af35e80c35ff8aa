/*
 * Holds fixed build information for the trafficcontroller module: a release build with DEBUG off,
 * version name 1.0 with code 1, and an empty channel. As compile-time constants, these values are
 * inlined into any code that reads them.
 */
package com.sankuai.meituan.trafficcontroller;

import com.meituan.android.paladin.Paladin;

/**
 * 模块构建常量
 */
public final class TrafficConstants {

    static {
        Paladin.record(-396487331704411376L);
    }

    /**
     * 是否是开发模式
     */
    public static final boolean DEBUG = false;

    /**
     * 包名
     */
    public static final String PACKAGE_NAME = "com.sankuai.meituan.trafficcontroller";

    /**
     * versionName
     */
    public static final String VERSION_NAME = "1.0";

    /**
     * versionCode
     */
    public static final int VERSION_CODE = 1;

    /**
     * 打包渠道
     */
    public static final String CHANNEL = "";

    /**
     * build类型
     */
    public static final String BUILD_TYPE = "release";
}
