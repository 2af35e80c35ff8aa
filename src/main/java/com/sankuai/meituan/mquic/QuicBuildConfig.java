/*
 * Compile-time constants for the QUIC module: a release build with DEBUG off, its package name, an
 * empty-string constant, and version code 1 named "1.0".
 */
package com.sankuai.meituan.mquic;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

public final class QuicBuildConfig {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final boolean DEBUG = false;
    public static final String BUILD_TYPE = "release";
    public static final String PACKAGE_NAME = "com.sankuai.meituan.mquic";
    public static final String EMPTY = "";
    public static final int VERSION_CODE = 1;
    public static final String VERSION_NAME = "1.0";
    static {
        Paladin.record(-8867127688469273699L);
    }
}
