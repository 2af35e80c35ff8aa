package com.sankuai.mtf_ddd;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

public final class BuildConfig {

    static {
        Paladin.record(7983790039368590000L);
    }

    public static final boolean DEBUG = false;
    public static final String APPLICATION_ID = "com.sankuai.mtf_ddd";
    public static final String BUILD_TYPE = "release";
    public static ChangeQuickRedirect changeQuickRedirect;
}
