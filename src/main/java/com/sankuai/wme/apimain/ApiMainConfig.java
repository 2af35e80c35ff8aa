/*
 * Build constants for the com.sankuai.wme.apimain module in its release configuration; because
 * they are static final primitives and strings, they are inlined at compile time into the code
 * that reads them.
 */
package com.sankuai.wme.apimain;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

public final class ApiMainConfig {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final boolean DEBUG = false;
    public static final String APPLICATION_ID = "com.sankuai.wme.apimain";
    public static final String BUILD_TYPE = "release";
    public static final String FLAVOR = "";
    public static final int VERSION_CODE = 1;
    public static final String VERSION_NAME = "1.0";

    static {
        Paladin.record(487638959949003182L);
    }
}
