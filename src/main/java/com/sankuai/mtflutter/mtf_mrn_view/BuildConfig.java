package com.sankuai.mtflutter.mtf_mrn_view;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

public final class BuildConfig {

    static {
        Paladin.record(6662585407928445105L);
    }

    public static final String APPLICATION_ID = "com.sankuai.mtflutter.mtf_mrn_view";
    public static final String BUILD_TYPE = "release";
    public static final boolean DEBUG = false;

    public static ChangeQuickRedirect changeQuickRedirect;

}
