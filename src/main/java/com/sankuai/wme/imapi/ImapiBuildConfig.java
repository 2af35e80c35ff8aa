/*
 * Holds fixed build constants for the com.sankuai.wme.imapi package: a release build with no
 * flavor, version code 1, version name 1.0 and debugging turned off.
 */
package com.sankuai.wme.imapi;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

public final class ImapiBuildConfig {
    static {
        Paladin.record(6258537319131101628L);
    }
    public static ChangeQuickRedirect changeQuickRedirect;

    public static final String APPLICATION_ID = "com.sankuai.wme.imapi";
    public static final String BUILD_TYPE = "release";
    public static final String FLAVOR = "";
    public static final int VERSION_CODE = 1;
    public static final String VERSION_NAME = "1.0";
    public static final boolean DEBUG = false;
}
