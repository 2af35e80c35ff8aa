package com.meituan.android.recce.pay;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

public final class BuildConfig {

    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(1045340224573166324L);
    }

    public static final String APPLICATION_ID = "com.meituan.android.recce.pay";
    public static final String BUILD_TYPE = "release";
    public static final boolean DEBUG = false;
    public static final boolean IS_INTERNAL = false;
    public static final String VERSION_NAME = "1.29.0.11";

}
