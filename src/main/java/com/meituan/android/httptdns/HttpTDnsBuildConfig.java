/*
 * Holds constant build settings for this library: release build, empty flavor, package name, debug
 * off and version 1 named "1.1". Paladin records the class when it loads.
 */
package com.meituan.android.httptdns;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

public final class HttpTDnsBuildConfig {
    static {
        Paladin.record(-7706835098645152146L);
    }
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final String BUILD_TYPE = "release";
    public static final String FLAVOR = "";
    public static final String LIBRARY_PACKAGE_NAME = "com.meituan.android.httptdns";
    public static final boolean DEBUG = false;
    public static final int VERSION_CODE = 1;
    public static final String VERSION_NAME = "1.1";
}
