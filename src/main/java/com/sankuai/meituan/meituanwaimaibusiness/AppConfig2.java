/*
 * Build-time constants for the application: its package id, a release build with debugging off,
 * and empty flavor and version values.
 */
package com.sankuai.meituan.meituanwaimaibusiness;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

/**
 * It contains fields that provide information on the application.
 */
public final class AppConfig2 {
    /**
     * Static final strings, booleans and ints are inlined into callers by javac, so changing one
     * requires recompiling its readers.
     */
    public static final String APPLICATION_ID = "com.sankuai.meituan.meituanwaimaibusiness";
    public static final boolean DEBUG = false;
    public static final String BUILD_TYPE = "release";
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final String FLAVOR = "";
    public static final String VERSION_NAME = "";
    public static final int VERSION_CODE = -1;

    static {
        Paladin.record(6103494101526401648L);
    }
}
