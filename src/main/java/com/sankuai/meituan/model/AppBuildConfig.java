/*
 * Holds fixed build metadata for this library as compile-time constants.
 */
package com.sankuai.meituan.model;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

public final class AppBuildConfig {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final String LIBRARY_PACKAGE = "com.sankuai.meituan.model";
    /**
     * As a compile-time constant, DEBUG is copied into code that reads it, so a change needs that
     * code recompiled.
     */
    public static final boolean DEBUG = false;
    public static final String VERSION_NAME = "1.0";
    public static final String BUILD_TYPE = "release";
    public static final String FLAVOR = "";
    public static final int VERSION_CODE = 1;

    static {
        Paladin.record(2874170436808802417L);
    }
}
