package com.sankuai.meituan.mtlive.ugc.tx;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

public final class BuildConfig {
    public static final boolean DEBUG = false;
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final String LIBRARY_PACKAGE_NAME = "com.sankuai.meituan.mtlive.ugc.tx";
    public static final String BUILD_TYPE = "release";
    public static final String FLAVOR = "mt";
    public static final int VERSION_CODE = 1;
    public static final String VERSION_NAME = "3.0.2";

    static {
        Paladin.record(-576546777116727218L);
    }
}
