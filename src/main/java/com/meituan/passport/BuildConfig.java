package com.meituan.passport;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

public final class BuildConfig {
    public static final String APPLICATION_ID = "com.meituan.passport";
    public static final String BUILD_TYPE = "release";
    public static final boolean DEBUG = false;
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final String VERSION_NAME = "5.109.2";

    static {
        Paladin.record(-5347573787990589452L);
    }
}
