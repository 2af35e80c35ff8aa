/*
 * Holds fixed build settings as compile-time constants, with debug and logging off and a release
 * build type. Also holds a static changeQuickRedirect field, which starts null. The static block
 * runs once when the class loads.
 */
package com.sankuai.wme.remoteassistance;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

public final class RemoteAssistanceConfig {
    public static final boolean DEBUG = false;
    public static final String APPLICATION_ID = "com.sankuai.wme.remoteassistance";
    public static final String BUILD_TYPE = "release";
    public static final String FLAVOR = "";
    public static final int VERSION_CODE = 1;
    public static final String VERSION_NAME = "1.0";
    public static final boolean LOG_ENABLED = false;

    static {
        Paladin.record(-4426412391021068529L);
    }

    public static ChangeQuickRedirect changeQuickRedirect;
}
