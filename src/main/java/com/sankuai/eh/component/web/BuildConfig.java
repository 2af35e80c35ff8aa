package com.sankuai.eh.component.web;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

public final class BuildConfig {
    public static final boolean DEBUG = false;

    public static final String APPLICATION_ID = "com.sankuai.eh.component.web";

    public static ChangeQuickRedirect changeQuickRedirect;

    public static final String BUILD_TYPE = "release";

    public static final String FLAVOR = "";

    public static final int VERSION_CODE = 1;

    public static final String VERSION_NAME = "1.0";

    @Deprecated
    public static final String APPLICATION_ID_LEGACY = "com.sankuai.eh.component.web";

    static {
        Paladin.record(-2087362258769790823L);
    }
}
