/*
 * Holds fixed build constants for the com.sankuai.wme.imai package: a release build with no
 * flavor, version code 1, version name 1.0 and debugging turned off.
 */
package com.sankuai.wme.imai;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

public final class ImaiBuildConfig {
    static {
        Paladin.record(1682621114931503493L);
    }
    public static ChangeQuickRedirect changeQuickRedirect;

    public static final String APPLICATION_ID = "com.sankuai.wme.imai";
    public static final String BUILD_TYPE = "release";
    public static final String FLAVOR = "";
    public static final int VERSION_CODE = 1;
    public static final String VERSION_NAME = "1.0";
    public static final boolean DEBUG = false;
}
