package com.meituan.android.pay.uniffi.kernel.impl;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

public final class BuildConfig {
    static {
        Paladin.record(-3701440593592423002L);
    }
    public static final String BUILD_TYPE = "release";
    public static final boolean DEBUG = false;
    public static final String LIBRARY_PACKAGE_NAME = "com.meituan.android.pay.uniffi.kernel.impl";
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final String VERSION_NAME = "0.0.7";
}
