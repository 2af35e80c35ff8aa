/*
 * Build-time constants for this module, describing a release build with debugging off and an empty
 * flavor; a static initializer passes a fixed identifier to Paladin.record once when the class
 * loads.
 */
package com.sankuai.meituan.retail.order;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

public final class OrderBuildConfig {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-7779673193527586557L);
    }

    public static final boolean DEBUG = false;

    public static final String APPLICATION_ID = "com.sankuai.meituan.retail.order";

    public static final String BUILD_TYPE = "release";

    public static final String FLAVOR = "";

    public static final int VERSION_CODE = 1;

    public static final String VERSION_NAME = "1.0.0";

}
