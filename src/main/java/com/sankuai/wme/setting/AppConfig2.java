/*
 * Holds fixed build metadata for the settings module as static constants: a release build with
 * version code 1, version name 1.0, an empty flavor and debug off.
 */
package com.sankuai.wme.setting;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

public final class AppConfig2 {

    public static ChangeQuickRedirect changeQuickRedirect;

    public static final String versionName;

    public static final int versionCode;

    public static final boolean debug;

    public static final String applicationId;

    public static final String buildType;

    public static final String flavor;

    static {
        Paladin.record(5595125383788766631L);
        applicationId = "com.sankuai.wme.setting";
        buildType = "release";
        flavor = "";
        versionCode = 1;
        versionName = "1.0";
        // All six constants are final without initializers, so each must be assigned exactly once
        // in this static block or compilation fails.
        debug = false;
    }
}
