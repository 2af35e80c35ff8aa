package com.meituan.android.qqclue.baselib;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

public final class BuildConfig {
    public static final boolean enabled = false;
    public static final boolean debug = false;

    public static final String applicationId = "com.meituan.android.qqclue.baselib";
    public static final String buildType = "release";
    public static final int versionCode = 1;

    public static final String versionName = "0.0.19";
    public static final String flavor = "prod";

    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-1746727982997287527L);
    }
}
