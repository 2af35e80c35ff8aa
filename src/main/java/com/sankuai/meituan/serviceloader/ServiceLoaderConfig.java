/*
 * Compile-time constants describing this module's package, build type and version, plus a shared
 * empty string; as static final strings, primitives and booleans, they are inlined into the code
 * that reads them.
 */
package com.sankuai.meituan.serviceloader;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

public final class ServiceLoaderConfig {

    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(5221739552018331220L);
    }
    
    public static final String PACKAGE_NAME = "com.sankuai.meituan.serviceloader";

    public static final String BUILD_TYPE = "release";

    public static final int VERSION = 1;

    public static final String VERSION_NAME = "1.0";

    public static final boolean DEBUG = false;
    public static final String EMPTY_STRING = "";

}
