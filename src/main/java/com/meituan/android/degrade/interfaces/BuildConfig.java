package com.meituan.android.degrade.interfaces;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

public final class BuildConfig {
    public static final String PACKAGE_NAME = "com.meituan.android.degrade.interfaces";
    public static final boolean DEBUG = false;
    public static final String BUILD_TYPE = "release";
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(2700729473004154817L);
    }
}
