/*
 * Package names of several apps and fixed code strings are held as constants, next to two public
 * mutable static fields, appTag and appContext, which start as null because nothing in this class
 * assigns them.
 */
package com.meituan.android.ptcommonim.protocol.env;

import android.content.Context;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

public final class AppEnvConfig {
    static {
        Paladin.record(1566890779731754629L);
    }

    public static ChangeQuickRedirect changeQuickRedirect;

    public static final String meituanPackage = "com.sankuai.meituan";
    public static final String mtmallPackage = "com.sankuai.meituan.mtmall";
    // 外卖商家app包名
    public static final String waimaiBusinessPackage = "com.sankuai.meituan.meituanwaimaibusiness";
    // 外卖app包名
    public static final String takeoutPackage = "com.sankuai.meituan.takeoutnew";

    public static String appTag;
    /**
     * These codes are strings rather than numbers, so compare them with equals, not with numeric
     * checks.
     */
    public static final String typeCode = "7";
    public static final String platformCode = "3";
    public static final String versionCode = "52";
    // 上下文
    public static Context appContext;

}
