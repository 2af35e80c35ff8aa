package com.meituan.android.recce;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

public final class BuildConfig {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final String BUILD_TYPE = "release";
    public static final boolean DEBUG = false;
    public static final boolean IS_LOCAL_BUILD = false;
    public static final String LIBRARY_PACKAGE = "com.meituan.android.recce";
    public static final String VERSION_NAME = "1.29.0.11";

    static {
        Paladin.record(-1687586020287484002L);
    }
}
