/*
 * Holds fixed build constants for the release build of this application id: debugging off, an
 * empty flavor, and version code 1 named "1.0".
 */
package com.sankuai.meituan.riverrun;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

public final class RiverrunBuildConfig {

    static {
        Paladin.record(-7517577256656853445L);
    }

    public static final boolean DEBUG = false;
    public static final String APPLICATION_ID = "com.sankuai.meituan.riverrun";
    public static final String BUILD_TYPE = "release";
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final String FLAVOR = "";
    public static final int VERSION_CODE = 1;
    public static final String VERSION_NAME = "1.0";
}
