package com.sankuai.wme.wmproduct;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

public final class BuildConfig {
    public static final String APPLICATION_ID = "com.sankuai.wme.wmproduct";

    public static final String BUILD_TYPE = "release";

    public static ChangeQuickRedirect changeQuickRedirect;

    public static final String FLAVOR = "";

    public static final int VERSION_CODE = 1;

    public static final String VERSION_NAME = "1.0";

    public static final boolean DEBUG = false;
    static {
        Paladin.record(1902269473133162129L);
    }
}
