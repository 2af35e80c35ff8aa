package com.meituan.android.cookiemanager;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

public final class BuildConfig {

    static {
        Paladin.record(-8968488501628797312L);
    }

    public static final String PACKAGE_NAME = "com.meituan.android.cookiemanager";
    public static final boolean DEBUG = false;
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final String BUILD_TYPE = "release";
}
