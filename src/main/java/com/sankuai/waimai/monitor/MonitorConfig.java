/*
 * Fixed build values for the monitor module: debugging off, a release build type, its package
 * name, version code and name, and an empty channel.
 */
package com.sankuai.waimai.monitor;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

public final class MonitorConfig {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-4278277434597581433L);
    }

    public static final boolean DEBUG = false;

    public static final String BUILD_TYPE = "release";

    public static final String PACKAGE_NAME = "com.sankuai.waimai.monitor";

    public static final int VERSION_CODE = 1;
    public static final String VERSION_NAME = "1.0";

    public static final String CHANNEL = "";
}
