/*
 * Static build constants for the wallet entrance SDK: version string, package name, release build
 * type and DEBUG off, plus a default timeout and an empty-string default value.
 */
package com.meituan.android.mwalletmrnentrance;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

public final class MWalletEntranceBuildConfig {
    public static final String SDK_VERSION = "1.0.0.0";

    public static final String PACKAGE_NAME = "com.meituan.android.mwalletmrnentrance";

    public static final String BUILD_TYPE = "release";

    public static final boolean DEBUG = false;

    public static ChangeQuickRedirect changeQuickRedirect;

    public static final int DEFAULT_TIMEOUT = 1000;

    public static final String DEFAULT_EMPTY = "";

    static {
        Paladin.record(6781636371071059381L);
    }
}
