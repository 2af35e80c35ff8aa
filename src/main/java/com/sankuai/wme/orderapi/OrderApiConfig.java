/*
 * Build-time constants for this module: application id, release build type, empty flavor, version
 * code 1, version name "1.0", and DEBUG false.
 */
package com.sankuai.wme.orderapi;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

public final class OrderApiConfig {
    public static final String APPLICATION_ID = "com.sankuai.wme.orderapi";
    public static final String BUILD_TYPE = "release";
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final String FLAVOR = "";
    public static final int VERSION_CODE = 1;
    public static final String VERSION_NAME = "1.0";
    public static final boolean DEBUG = false;

    static {
        Paladin.record(4279917405518361435L);
    }
}
